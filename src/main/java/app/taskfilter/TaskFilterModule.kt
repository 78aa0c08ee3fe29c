package app.taskfilter

import dagger.Module

/**
 * The bindings the task filter feature adds to the graph.
 */
@Module
class TaskFilterModule
