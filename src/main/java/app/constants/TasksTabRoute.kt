package app.constants

import app.contacts.TaskListFlowFragment
import navigation.Screen

/**
 * Route to the tasks tab of the main flow.
 */
class TasksTabRoute(
    private val tabName: String,
) : Screen() {

    override fun createFragment(): TaskListFlowFragment = TaskListFlowFragment.newInstance(tabName)
}
