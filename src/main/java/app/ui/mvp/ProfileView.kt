/*
 * Display contract the profile presenter calls into. On top of TaskView it takes connection and
 * GPS flags, profile strings, timesheet visibility and a string resource id.
 */
package app.ui.mvp

import app.access.TaskView

interface ProfileView : TaskView {
    fun setGpsEnabled(gpsEnabled: Boolean)
    fun setOffline(isOffline: Boolean)
    fun setLoadErrorVisible(isError: Boolean)
    fun showFullName(fullName: String)
    fun showCompanyName(companyName: String)
    fun showStartDate(startDate: String)
    fun showUserAvatar(url: String, initials: String)
    fun showTimesheetScreen()
    fun onLogoutComplete()
    fun hideTimesheetScreen()
    fun showErrorView()
    fun showCommunicationType(resId: Int)
}
