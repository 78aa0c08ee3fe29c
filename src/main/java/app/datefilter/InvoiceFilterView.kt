package app.datefilter

import app.access.TaskView
import java.util.Calendar

/**
 * Calls from the filter presenter to its fragment; months follow Calendar's zero-based numbering.
 */
interface InvoiceFilterView : TaskView {
    fun showStartDatePicker(year: Int, month: Int, day: Int)
    fun showEndDatePicker(year: Int, month: Int, day: Int, minDate: Calendar)
    fun showEndDate(formatDate: String)
    fun showStartDate(formatDate: String)
}
