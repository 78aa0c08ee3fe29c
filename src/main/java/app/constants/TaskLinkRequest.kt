package app.constants

import navigation.Screen
import taskdetail.TaskFlowContainerFragment

/** Route to the current task's flow, opened on a tab, with the task it links to when there is one. */
class TaskLinkRequest(
    private val flowName: String,
    private val tab: Int = 0,
    private val linkId: Long? = null,
) : Screen() {

    /** The flow opened on its first tab at the task the current one links to (TaskAssignPresenter's form). */
    constructor(flowName: String, linkedTaskId: Long?) : this(flowName, 0, linkedTaskId)

    override fun createFragment(): TaskFlowContainerFragment = TaskFlowContainerFragment.newInstance(flowName, tab, linkId)
}
