package app.editcontact

import dagger.Module
import dagger.Subcomponent

/**
 * The edit contact feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [EditContactModule::class])
interface EditContactComponent

/**
 * The bindings the edit contact feature adds to the graph.
 */
@Module
class EditContactModule
