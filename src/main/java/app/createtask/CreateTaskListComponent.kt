package app.createtask

import app.createtask.di.CreateTaskListModule as TreeCreateTaskListModule
import app.task.ui.CreateTaskFragment
import dagger.Subcomponent

/**
 * The create-task screen's part of the graph: AppComponent creates it for App, which keeps it until the screen releases it.
 */
@Subcomponent(modules = [CreateTaskListModule::class])
interface CreateTaskListComponent {
    fun inject(fragment: CreateTaskFragment)
}

/** The bindings: the tree's app.createtask.di.CreateTaskListModule. */
typealias CreateTaskListModule = TreeCreateTaskListModule
