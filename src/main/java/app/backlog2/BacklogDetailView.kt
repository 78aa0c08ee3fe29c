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

    /*
     * The calls BacklogDetailPresenter makes, joined to the screen's members above. The presenter
     * goes through Moxy's view state, so each default runs there and records the member it calls.
     */
    fun hideDownloadButton() = hideStatus()

    fun showTaskInfo(taskDetail: TaskDetail) = showTask(taskDetail)

    /** A loaded task replaces a shown network error. */
    fun showTaskContent() = hideNoInternet()

    fun showDates(plannedStart: String?, plannedEnd: String?, actualStart: String?, actualEnd: String?) =
        openReportForm(plannedStart, plannedEnd, actualStart, actualEnd)

    fun setReportForm(data: List<ReportField>, formName: String) = showForm(data, formName)

    /** A shown report form listens to its field clicks ... */
    fun showReportFormContent() = showReportDialog()

    /** ... and to the back clicks of its inner forms. */
    fun hideReportFormLoading() = listenBackClick()

    fun setButton(icon: Drawable?, status: String, action: String) = showStatus(icon, status, action)

    fun showStatus(status: String) = showStatus(null, status, "")

    fun showNetworkError() = showNoInternet()

    fun closeScreen()

    /** The menu's second item: the task's info tab. */
    fun openTaskForm(taskDetail: TaskDetail) = showTaskDetails(taskDetail)

    /** The menu's third item: the task's comments tab. */
    fun goToTask(taskId: Long) = openComments(taskId)

    fun showTask(taskId: Long) = navigateToTask(taskId)

    fun showComment() = showTabIndicator()

    fun hideComment() = hideTabIndicator()
}
