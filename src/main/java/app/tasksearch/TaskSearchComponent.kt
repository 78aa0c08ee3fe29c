package app.tasksearch

import app.taskfilter.TaskFilterModule
import app.tasklist.TaskListModule
import app.usecase.FiltersCaseModule
import dagger.Module
import dagger.Subcomponent

/**
 * The task search feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [TaskSearchModule::class, TaskListModule::class, TaskFilterModule::class, FiltersCaseModule::class])
interface TaskSearchComponent

/**
 * The bindings the task search feature adds to the graph.
 */
@Module
class TaskSearchModule
