package app.searchbacklog

import app.tasklist.TaskListModule
import dagger.Module
import dagger.Subcomponent

/**
 * The search backlog feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [SearchBacklogModule::class, TaskListModule::class])
interface SearchBacklogComponent

/**
 * The bindings the search backlog feature adds to the graph.
 */
@Module
class SearchBacklogModule
