package app.currenttaskitems

import app.usecase.CommonUseCaseModule
import dagger.Module
import dagger.Subcomponent

/**
 * The current task items list feature's part of the graph: AppComponent creates it for App, which
 * keeps it until the screen releases it.
 */
@Subcomponent(modules = [CurrentTaskItemsListModule::class, CommonUseCaseModule::class])
interface CurrentTaskItemsListComponent

/**
 * The bindings the current task items list feature adds to the graph.
 */
@Module
class CurrentTaskItemsListModule
