package app.currenttask

import app.constants.TaskLinkRequest
import app.tasks.ui.TaskViewModel

/** The id of the task in progress, -1 when there is none. */
internal val TaskViewModel.currentTaskId get() = getCurrentTaskId()

/** The route to the flow of the task the tapped one links to, under the argument name the presenter uses. */
internal fun TaskLinkRequest(flowName: String, taskId: Long?) = TaskLinkRequest(flowName, linkedTaskId = taskId)
