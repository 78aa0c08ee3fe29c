/*
 * Screen contract for loading, content, empty and error states, sync progress, refresh, retry and
 * a dialog, extending app.access.TaskView.
 */
package app.navigation.screens

interface TaskView : app.access.TaskView {
    fun showLoading()
    fun hideLoading()
    fun showContent()
    fun showEmptyState()
    fun showError(errorCode: Int, message: String)
    fun onSyncStarted()
    fun onSyncFinished()
    fun onRefresh()
    fun showDialog()
    fun onRetry()
    fun hideDialog()
    fun onBackPressed(): Boolean
}
