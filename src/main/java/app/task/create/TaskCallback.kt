/*
 * Receives a task once CreateTaskListInteractor.loadTask has read it locally.
 */
package app.task.create

import app.localdata.TaskDetail

interface TaskCallback {
    fun onTaskLoaded(task: TaskDetail)
}
