package app.constants

import app.task.ui.CreateTaskFragment
import navigation.FragmentRoute

/**
 * Route that opens CreateTaskFragment for an existing task id.
 */
class TaskIdRoute(
    private val taskId: Long,
) : FragmentRoute() {

    override fun createFragment(): CreateTaskFragment = CreateTaskFragment.newInstance(taskId)
}
