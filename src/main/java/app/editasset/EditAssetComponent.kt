package app.editasset

import dagger.Module
import dagger.Subcomponent

/**
 * The edit asset feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [EditAssetModule::class])
interface EditAssetComponent

/**
 * The bindings the edit asset feature adds to the graph.
 */
@Module
class EditAssetModule
