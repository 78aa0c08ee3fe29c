package app.tasklist

import dagger.Subcomponent

/**
 * The task list feature's part of the graph: AppComponent creates it for App, which keeps it until
 * the screen releases it.
 */
@Subcomponent(modules = [TaskListModule::class])
interface TaskListComponent
