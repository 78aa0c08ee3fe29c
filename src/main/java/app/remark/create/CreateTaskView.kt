/*
 * Declares the display callbacks a task-creation screen implements on top of TaskView. Through
 * them it shows or hides progress and renders times, dates, calendar, assignee, name, description,
 * image and the full-day flag.
 */
package app.remark.create

import android.net.Uri
import app.access.TaskView
import java.util.Calendar
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel

interface CreateTaskView : TaskView {

    fun showTime(hour: Int, minute: Int)

    /**
     * Takes an array of Calendar values under the name datesToDeselect; the interface leaves their
     * handling to each implementer.
     */
    fun showSelectedDates(datesToDeselect: Array<Calendar>)

    fun showProgress()

    fun hideProgress4()

    fun showTimeRange(hours: Pair<Int, Int>)

    fun showStartDate(date: String)

    fun showEndDate(date: String)

    fun showDate(day: Int, month: Int, year: Int)

    fun showAssignee(it: CreateTaskListAssigneeModel)

    fun showStartTime(time: String)

    fun showEndTime(time: String)

    fun showCalendar(calendar: Calendar)

    fun showName(name: String)

    fun setFullDayTask(fullDayTask: Boolean)

    fun showImage(uri: Uri)

    fun showDescription(description: String)
}
