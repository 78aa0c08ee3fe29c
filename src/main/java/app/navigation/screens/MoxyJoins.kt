package app.navigation.screens

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the main flow, found by this name: the view state that
 * keeps TaskView calls (AddToEndSingle, as the tree's ViewCommandDispatcher uses) for the views to
 * come.
 */

class `MainFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = MainFlowViewState()
}

class MainFlowViewState : TaskViewState<TaskView>(), TaskView {

	override fun showLoading() = command("showLoading") { it.showLoading() }

	override fun hideLoading() = command("hideLoading") { it.hideLoading() }

	override fun showContent() = command("showContent") { it.showContent() }

	override fun showEmptyState() = command("showEmptyState") { it.showEmptyState() }

	override fun showError(errorCode: Int, message: String) =
		command("selectTab") { it.showError(errorCode, message) }

	override fun onSyncStarted() = command("onSyncStarted") { it.onSyncStarted() }

	override fun onSyncFinished() = command("onSyncFinished") { it.onSyncFinished() }

	override fun onRefresh() = command("onRefresh") { it.onRefresh() }

	override fun showDialog() = command("showDialog") { it.showDialog() }

	override fun onRetry() = command("onRetry") { it.onRetry() }

	override fun hideDialog() = command("hideDialog") { it.hideDialog() }

	// The call reports the back press consumed, as the main flow does.
	override fun onBackPressed() = true.also { command("onBackPressed") { it.onBackPressed() } }
}
