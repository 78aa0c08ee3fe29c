package app.createtask

import app.createtask.di.CreateTaskAssigneeModule as TreeCreateTaskAssigneeModule
import app.createtask.di.OnSelectionListener
import app.ui.assignee.AssigneeFragment
import dagger.Subcomponent

/**
 * The create task assignee feature's part of the graph: AppComponent creates it for App, which
 * keeps it until the screen releases it. It is the tree's OnSelectionListener (the same injection).
 */
@Subcomponent(modules = [CreateTaskAssigneeModule::class])
interface CreateTaskAssigneeComponent : OnSelectionListener {
    fun inject(fragment: AssigneeFragment)
}

/** The bindings: the tree's app.createtask.di.CreateTaskAssigneeModule. */
typealias CreateTaskAssigneeModule = TreeCreateTaskAssigneeModule
