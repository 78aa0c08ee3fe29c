package app.canceltaskitems

import app.usecase.CommonUseCaseModule
import dagger.Module
import dagger.Subcomponent

/**
 * The cancel task items list feature's part of the graph: AppComponent creates it for App, which
 * keeps it until the screen releases it.
 */
@Subcomponent(modules = [CancelTaskItemsListModule::class, CommonUseCaseModule::class])
interface CancelTaskItemsListComponent

/**
 * The bindings the cancel task items list feature adds to the graph.
 */
@Module
class CancelTaskItemsListModule
