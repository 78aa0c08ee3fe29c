/*
 * Screen contract the presenter drives: loaded contact details and whether owners are shown.
 */
package app.ui.contactinfo

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.task.info.TaskContactInfo

interface ContactInfoView : TaskView {

    fun setOwnerVisible(isVisible: Boolean)

    fun showContactInfo(contactInfo: TaskContactInfo)
}
