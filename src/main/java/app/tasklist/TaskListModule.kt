package app.tasklist

import dagger.Module

/**
 * The bindings the task list feature adds to the graph.
 */
@Module
class TaskListModule
