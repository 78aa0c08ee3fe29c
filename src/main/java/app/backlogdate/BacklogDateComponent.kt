package app.backlogdate

import dagger.Module
import dagger.Subcomponent

/**
 * The backlog date feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [BacklogDateModule::class])
interface BacklogDateComponent

/**
 * The bindings the backlog date feature adds to the graph.
 */
@Module
class BacklogDateModule
