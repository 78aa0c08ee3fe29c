package app.taskstatus

import dagger.Subcomponent
import task.status.TaskStatusInjector
import task.status.TaskStatusPresenterFactory

/**
 * The task status picker's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it. It injects task.status.TaskStatusFragment (TaskStatusInjector).
 */
@Subcomponent(modules = [TaskStatusModule::class])
interface TaskStatusComponent : TaskStatusInjector

/** The bindings: the tree's task.status.TaskStatusPresenterFactory (router and the statuses). */
typealias TaskStatusModule = TaskStatusPresenterFactory
