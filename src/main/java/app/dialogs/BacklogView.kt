/*
 * Callback that BacklogPresenter uses to hand BacklogDateFragment the four nullable date strings.
 */
package app.dialogs

import app.access.TaskView

interface BacklogView : TaskView {
    fun showDates(
        plannedDateStart: String?,
        plannedDateEnd: String?,
        actualDateStart: String?,
        actualDateEnd: String?
    )
}
