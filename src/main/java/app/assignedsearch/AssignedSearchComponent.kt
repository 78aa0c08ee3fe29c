package app.assignedsearch

import dagger.Module
import dagger.Subcomponent

/**
 * The assigned search feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [AssignedSearchModule::class])
interface AssignedSearchComponent

/**
 * The bindings the assigned search feature adds to the graph.
 */
@Module
class AssignedSearchModule
