/*
 * View callbacks the presenter uses to show a loaded location and toggle owner fields, alongside
 * TaskView's loading and error methods.
 */
package app.task.location

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.task.info.TaskLocationInfo

interface LocationInfoView : TaskView {

    fun setOwnerVisible(visible: Boolean)

    fun showLocationInfo(locationInfo: TaskLocationInfo)
}
