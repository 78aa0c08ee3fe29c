package app.constants

import navigation.Screen
import taskdetail.CurrentTaskFlowFragment

/**
 * Route to the current task's detail pager; passedTaskId goes in as the inside form id.
 */
class CreateTaskRoute(
    private val passedTaskId: Long,
    private val taskName: String,
    private val taskNumber: Long,
    private val linkId: Long?,
    private val tab: Int,
) : Screen() {

    override fun createFragment(): CurrentTaskFlowFragment =
        CurrentTaskFlowFragment.newInstance(passedTaskId, taskName, taskNumber, tab, linkId)
}
