/*
 * Callbacks that TimeSheetPresenter uses to update the time sheet screen, implemented by
 * TimeSheetFragment.
 */
package app.taskscreen

import app.access.TaskView

interface TimeSheetView : TaskView {

    fun showPlayInfo()

    fun showContent()

    fun showTimeSheets(timeSheetList: List<TimeSheetItem>)

    fun showConfirmDialog(taskId: Long, taskName: String, stringRes: Int)

    fun hideControlGroup()

    fun setControlButton(textRes: Int, drawableRes: Int)

    fun navigateToTask(taskId: Long)
}
