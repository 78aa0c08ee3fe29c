package app.backlog5

import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the location's activity list, found by these names:
 * the view state that keeps the view's calls (AddToEndSingle) for the views to come, and the binder
 * of the fragment's presenter (the tree's BacklogPresenterModule). The tree's BacklogViewDispatcher
 * records an older form of the view, without TaskView's hideProgress, showTask and
 * showFormattedMessage.
 */

class `BacklogListPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = BacklogListViewState()
}

class BacklogListViewState : TaskViewState<BacklogListView>(), BacklogListView {

	override fun showTasks(tasks: List<SimpleTask>) = command("setData") { it.showTasks(tasks) }

	override fun hideRefreshing() = command("hideLoading") { it.hideRefreshing() }

	override fun showRefreshing() = command("showLoading") { it.showRefreshing() }

	override fun openBacklogDetail(taskId: Long) = command("openBacklogDetail") { it.openBacklogDetail(taskId) }

}

class `BacklogListFragment$$PresentersBinder` : BacklogPresenterModule()
