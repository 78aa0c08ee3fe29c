/*
 * View contract for the main task screen: content and loader visibility, online, offline and epic
 * states, work status, badge count, pause dialog, errors and a location permission request.
 */
package app.main

import androidx.annotation.StringRes
import app.access.TaskView
import app.taskscreen.TimeSheetStatus

interface MainView : TaskView {
    fun hideContent()
    fun setOfflineVisible(visible: Boolean)
    fun showContent()
    fun showLoader()
    fun hideLoader()
    fun showOnline()
    fun showEpicEnabled()
    fun showWorkStatus(status: TimeSheetStatus)
    fun showOffline()
    fun showEpicDisabled()
    fun showPauseDialogInfo(taskId: Long, description: String, @StringRes extraInfo: Int)
    fun showBadgeCount(count: Int)
    fun showGenericError()
    fun requestLocationPermission()
}
