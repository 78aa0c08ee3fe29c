/*
 * Orders epics by their planned end date-time, earliest first, with parsing delegated to the
 * DateFormatter's epic date format.
 */
package tasks.sorting

import app.date.DateFormatter
import app.form.model.EpicModel
import java.util.Date

class TaskStartDateComparator
constructor(private val dateFormatter: DateFormatter) : Comparator<EpicModel> {

    override fun compare(first: EpicModel,
                         second: EpicModel): Int {
        val s1LocalDate = parseDate(first.plannedEndDateTime)
        val s2LocalDate = parseDate(second.plannedEndDateTime)
        return s1LocalDate.compareTo(s2LocalDate)
    }

    private fun parseDate(date: String): Date {
        return dateFormatter.parseEpicDate(date)
    }
}
