package app.searchbacklog

import app.backlog6.SearchComponent
import app.backlog6.SearchModule
import app.tasklist.TaskListModule
import dagger.Subcomponent

/**
 * The search backlog feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [SearchBacklogModule::class, TaskListModule::class])
interface SearchBacklogComponent : SearchComponent

/** The bindings the search backlog feature adds to the graph: the backlog search's module, holding its router. */
typealias SearchBacklogModule = SearchModule
