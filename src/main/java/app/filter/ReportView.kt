/*
 * Declares the callbacks ReportPresenter drives: connectivity state, the loader, the title, the
 * date range, and replacing or appending report rows.
 */
package app.filter

import app.access.TaskView

interface ReportView : TaskView {
    fun showOffline()
    fun showOnline()
    fun appendReports(result: List<ReportRow>)
    fun clearReports()
    fun showLoading()
    fun hideLoading()
    fun showReports(result: List<ReportRow>)
    fun setTitle(str: String)
    fun showDateRange(startDate: String, endDate: String)
}
