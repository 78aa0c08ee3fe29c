package app.editlocation

import dagger.Module
import dagger.Subcomponent

/**
 * The edit location feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [EditLocationModule::class])
interface EditLocationComponent

/**
 * The bindings the edit location feature adds to the graph.
 */
@Module
class EditLocationModule
