/*
 * Declares what the date filter presenter may ask of its screen: opening either date picker or
 * showing a formatted date. Default methods route alternate names onto these calls and onto
 * TaskView's calls.
 */
package app.datefilter

import app.access.TaskView
import java.util.Calendar

interface InvoiceFilterView : TaskView {
    fun showStartDatePicker(year: Int, month: Int, day: Int)
    fun showEndDatePicker(year: Int, month: Int, day: Int, minDate: Calendar)
    fun showEndDate(formatDate: String)
    fun showStartDate(formatDate: String)

    /*
     * The names the view state (DateFilterViewProxy) records and replays these calls under.
     */
    fun showErrorMessage(errorMessage: String) = showError(errorMessage)
    /**
     * The Int overload passes a resource id on to showErrorResource.
     */
    fun showErrorMessage(errorMessage: Int) = showErrorResource(errorMessage)
    fun showProgress(progress: Boolean) = setLoading(progress)
    fun setDateFrom(text: String) = showStartDate(text)
    fun setDateTo(text: String) = showEndDate(text)
    fun showDataFromPicker(year: Int, monthOfYear: Int, dayOfMonth: Int) = showStartDatePicker(year, monthOfYear, dayOfMonth)
    /**
     * The last Calendar becomes showEndDatePicker's minDate argument.
     */
    fun showDataToPicker(year: Int, monthOfYear: Int, dayOfMonth: Int, maxDate: Calendar) =
        showEndDatePicker(year, monthOfYear, dayOfMonth, maxDate)
}
