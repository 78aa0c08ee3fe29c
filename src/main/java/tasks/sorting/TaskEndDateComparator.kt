/*
 * Orders tasks by their planned end date, parsed with the server date format. When the second task
 * is in progress, the first task is always ranked after it.
 */
package tasks.sorting

import app.date.DateFormatter
import app.form.model.TaskModel
import app.form.model.TaskStatus
import java.util.Date

class TaskEndDateComparator
constructor(private val mDateFormatter: DateFormatter) : Comparator<TaskModel> {
    override fun compare(first: TaskModel, second: TaskModel): Int {
        return if (second.status == TaskStatus.IN_PROGRESS) {
            1
        } else {
            val s1LocalDate = parseDate(first.plannedEndAtDate)
            val s2LocalDate = parseDate(second.plannedEndAtDate)
            s1LocalDate.compareTo(s2LocalDate)
        }
    }

    private fun parseDate(date: String): Date {
        return mDateFormatter.parseServerDate(date)
    }
}
