package app.backloginfo

import dagger.Module
import dagger.Subcomponent

/**
 * The backlog info feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [BacklogInfoModule::class])
interface BacklogInfoComponent

/**
 * The bindings the backlog info feature adds to the graph.
 */
@Module
class BacklogInfoModule
