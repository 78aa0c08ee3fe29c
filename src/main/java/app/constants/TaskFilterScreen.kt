package app.constants

import app.taskfilter.TaskFilterFragment
import app.tasks5.TaskFilter
import navigation.Screen

/**
 * Route to TaskFilterFragment editing the given filter; fromCache hides the assignee section.
 */
class TaskFilterScreen(
    private val taskFilter: TaskFilter,
    private val fromCache: Boolean?,
) : Screen() {

    override fun createFragment(): TaskFilterFragment = TaskFilterFragment.newInstance6(taskFilter, fromCache)
}
