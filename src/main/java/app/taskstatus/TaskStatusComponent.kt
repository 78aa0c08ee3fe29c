package app.taskstatus

import dagger.Module
import dagger.Subcomponent

/**
 * The task status feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [TaskStatusModule::class])
interface TaskStatusComponent

/**
 * The bindings the task status feature adds to the graph.
 */
@Module
class TaskStatusModule
