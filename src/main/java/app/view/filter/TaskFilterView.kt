/*
 * Screen contract driven by TaskFilterPresenter: it shows the status and due-state rows, formatted
 * dates, date pickers, the period type and an explanation string.
 */
package app.view.filter

import app.access.TaskView
import androidx.annotation.StringRes
import app.taskstate.TaskState
import app.taskstate.TaskStatus
import java.util.Calendar

interface TaskFilterView : TaskView {
    fun showTaskStatusFilters(list: List<TaskStatus>)

    fun showTaskStateFilters(list: List<TaskState>)

    fun showStartDate(string: String)

    fun showEndDate(string: String)

    fun showStartDatePicker(year: Int, month: Int, day: Int)

    /**
     * Receives the working start date as a Calendar alongside the end date's parts.
     */
    fun showEndDatePicker(year: Int, month: Int, day: Int, calendar: Calendar)

    fun setPeriodType(period: Int)

    fun showExplanation(@StringRes resId: Int)

    fun showPeriodView()

    fun showSingleDayView()
}
