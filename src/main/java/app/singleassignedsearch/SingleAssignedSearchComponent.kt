package app.singleassignedsearch

import dagger.Module
import dagger.Subcomponent

/**
 * The single assigned search feature's part of the graph: AppComponent creates it for App, which
 * keeps it until the screen releases it.
 */
@Subcomponent(modules = [SingleAssignedSearchModule::class])
interface SingleAssignedSearchComponent

/**
 * The bindings the single assigned search feature adds to the graph.
 */
@Module
class SingleAssignedSearchModule
