package app.backlog2

import android.graphics.drawable.Drawable
import app.access.TaskView
import model.ReportField
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.TaskDetail

/**
 * Contract the presenter drives; every call lands in BacklogDetailFragment, which reads views
 * through requireView, so calls are only valid while the view exists.
 */
interface BacklogDetailView : TaskView {

    fun showTaskDetails(taskDetail: TaskDetail)
    fun openReportForm(
        taskId: String?,
        username: String?,
        taskName: String?,
        name: String?
    )

    fun showForm(data: List<ReportField>, formName: String)

    fun openComments(taskId: Long)

    fun showErrorDialog(message: String)

    fun showTask(taskDetail: TaskDetail)

    fun hideTabIndicator()

    fun showReportDialog()

    fun showStatus(drawable: Drawable?, description: String, actionText: String)

    fun hideStatus()

    fun navigateToTask(taskId: Long)

    fun navigateToCrm()

    fun listenBackClick()

    fun showNoInternet()

    fun hideNoInternet()

    fun showTabIndicator()
}
