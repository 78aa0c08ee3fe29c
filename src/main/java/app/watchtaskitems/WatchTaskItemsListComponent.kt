package app.watchtaskitems

import app.usecase.CommonUseCaseModule
import dagger.Module
import dagger.Subcomponent

/**
 * The watch task items list feature's part of the graph: AppComponent creates it for App, which
 * keeps it until the screen releases it.
 */
@Subcomponent(modules = [WatchTaskItemsListModule::class, CommonUseCaseModule::class])
interface WatchTaskItemsListComponent

/**
 * The bindings the watch task items list feature adds to the graph.
 */
@Module
class WatchTaskItemsListModule
