/*
 * Opens app.task.ui.CreateTaskFragment for an existing task id through its newInstance factory.
 */
package app.constants

import app.task.ui.CreateTaskFragment
import navigation.Screen

class TaskIdRoute(
    private val taskId: Long,
) : Screen() {

    override fun createFragment(): CreateTaskFragment = CreateTaskFragment.newInstance(taskId)
}
