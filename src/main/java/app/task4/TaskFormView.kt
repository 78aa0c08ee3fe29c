/*
 * Declares what the task form screen does for its presenter: showing inputs, choice lists and
 * pickers for form items, toggling the Done, Pause and Next buttons, refreshing date and time, and
 * closing.
 */
package app.task4

import app.form.model.FormResultInitialModel
import app.taskdetails.TaskDetailsView
import kotlin.Pair
import java.util.Calendar

interface TaskFormView : TaskDetailsView {

    fun showTextInput(model: FormResultInitialModel, isNumber: Boolean)
    fun showSingleChoice(model: FormResultInitialModel)
    fun showMultiChoice(model: FormResultInitialModel)
    /**
     * month follows Calendar.MONTH and is zero-based; today is a fresh Calendar for the picker.
     */
    fun showDatePicker(year: Int, month: Int, day: Int, today: Calendar)
    fun showDateTimePicker(
        hour: Int,
        minute: Int,
        year: Int,
        month: Int,
        day: Int,
        today: Calendar
    )

    fun showTimeOptions(minuteHour: Pair<Int, Int>)
    fun setDoneEnabled(enabled: Boolean)
    fun setPauseEnabled(enabled: Boolean)
    fun setNextEnabled(enabled: Boolean)
    fun closeScreen()
    fun refreshDate()
    fun refreshTime()

    /** The view state records a formatted message under this name. */
    fun showErrorMessage(resId: Int, vararg formatArgs: Any) = showFormattedMessage(resId, *formatArgs)
}
