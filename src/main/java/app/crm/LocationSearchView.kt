/*
 * View contract for location search: show, append or clear location lists, toggle loading and the
 * search panel, report empty, error or offline states.
 */
package app.crm

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.ResultsLocation

interface LocationSearchView : TaskView {
    fun appendLocations(locations: List<ResultsLocation>)
    fun hideLoading()
    fun showEmptyState()
    fun showLocations(locations: List<ResultsLocation>)
    fun showError()
    fun showNoConnection()
    fun hideKeyboard()
    fun hideSearchPanel()
    fun clearLocations()
    fun showSearchProgress()
    fun showSearchPanel()
    fun showLoading()
}
