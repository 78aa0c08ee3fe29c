package app.assigned

import app.assignees.AssigneeListFragment
import app.assignees.CreateTaskAssigneeFactory
import dagger.Subcomponent

/**
 * The assignee list's part of the graph (create task → performers): AppComponent creates it for
 * App, which keeps it until the screen releases it.
 */
@Subcomponent(modules = [AssignedModule::class])
interface AssignedComponent {
    fun inject(fragment: AssigneeListFragment)
}

/** The bindings: the tree's app.assignees.CreateTaskAssigneeFactory. */
typealias AssignedModule = CreateTaskAssigneeFactory
