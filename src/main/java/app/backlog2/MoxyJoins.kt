package app.backlog2

import android.graphics.drawable.Drawable
import model.ReportField
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.TaskDetail
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the backlog task detail, found by these names: the
 * view state that keeps the view's calls (AddToEndSingle) for the views to come, and the binder of
 * the fragment's presenter (the tree's BacklogPresenterProvider). The tree's BacklogViewPresenter
 * records an older form of the view.
 */

class `BacklogDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = BacklogDetailViewState()
}

class BacklogDetailViewState : TaskViewState<BacklogDetailView>(), BacklogDetailView {

	override fun showTaskDetails(taskDetail: TaskDetail) = command("showTaskDetails") { it.showTaskDetails(taskDetail) }

	override fun openReportForm(taskId: String?, username: String?, taskName: String?, name: String?) =
		command("openReportForm") { it.openReportForm(taskId, username, taskName, name) }

	override fun showForm(data: List<ReportField>, formName: String) = command("showForm") { it.showForm(data, formName) }

	override fun openComments(taskId: Long) = command("openComments") { it.openComments(taskId) }

	override fun showErrorDialog(message: String) = command("showErrorDialog") { it.showErrorDialog(message) }

	override fun showTask(taskDetail: TaskDetail) = command("showTask") { it.showTask(taskDetail) }

	override fun hideTabIndicator() = command("hideTabIndicator") { it.hideTabIndicator() }

	override fun showReportDialog() = command("showReportDialog") { it.showReportDialog() }

	override fun showStatus(drawable: Drawable?, description: String, actionText: String) =
		command("showStatus") { it.showStatus(drawable, description, actionText) }

	override fun hideStatus() = command("hideStatus") { it.hideStatus() }

	override fun navigateToTask(taskId: Long) = command("navigateToTask") { it.navigateToTask(taskId) }

	override fun navigateToCrm() = command("navigateToCrm") { it.navigateToCrm() }

	override fun listenBackClick() = command("listenBackClick") { it.listenBackClick() }

	override fun showNoInternet() = command("showNoInternet") { it.showNoInternet() }

	override fun hideNoInternet() = command("hideNoInternet") { it.hideNoInternet() }

	override fun showTabIndicator() = command("showTabIndicator") { it.showTabIndicator() }

	override fun closeScreen() = command("closeScreen") { it.closeScreen() }

}

class `BacklogDetailFragment$$PresentersBinder` : BacklogPresenterProvider()
