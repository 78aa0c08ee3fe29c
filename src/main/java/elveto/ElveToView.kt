/*
 * View contract on top of TaskView for showing a loaded client and toggling the owner row.
 */
package elveto

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.task.info.ElveTo

interface ElveToView : TaskView {

    fun showClientInfo(clientInfo: ElveTo)

    fun setOwnerVisibility(visible: Boolean)
}
