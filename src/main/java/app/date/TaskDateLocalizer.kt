/*
 * Fills the planned start and end date-time display strings of task models from their server
 * timestamps, changing the models in place and returning them. The source fields are not touched,
 * so repeated calls give the same result.
 */
package app.date

import app.form.model.TaskModel
import extensions.withUtcTimeZone
import java.text.SimpleDateFormat
import java.util.Locale

class TaskDateLocalizer(
    private val dateFormatter: DateFormatter
) {
    private val locale = Locale.ENGLISH

    private val serverDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale).withUtcTimeZone()
    private val dateTimeFormat = SimpleDateFormat("dd MMM yyyy HH:mm", locale)

    fun localizeTasks(data: List<TaskModel>): List<TaskModel> {
        data.forEach { item ->
            if (item.taskId != -1L) {
                item.plannedStartDateTime = formatTaskDate(item.plannedStartAtDate)
                item.plannedEndDateTime = formatTaskDate(item.plannedEndAtDate)
            }
        }
        return data
    }

    fun localizeTask(task: TaskModel): TaskModel {
        if (task.taskId != -1L) {
            task.plannedStartDateTime = formatTaskDate(task.plannedStartAtDate)
            task.plannedEndDateTime = formatTaskDate(task.plannedEndAtDate)
        }
        return task
    }

    /**
     * A string the server pattern cannot read throws ParseException to the caller rather than
     * becoming empty. The output is dd MMM yyyy HH:mm in the default zone.
     */
    private fun formatTaskDate(date: String): String {
        val date = serverDateFormat.parse(date)
        return dateTimeFormat.format(date!!)
    }
}
