package backlog

import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the asset's activity list, found by these names: the
 * view state that keeps the view's calls (AddToEndSingle) for the views to come, and the binder of
 * the fragment's presenter (the tree's BacklogPresenterBinder). The tree's BacklogPresenter (a view
 * state) records an older form of the view, without TaskView's hideProgress, showTask and
 * showFormattedMessage.
 */

class `BacklogListPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = BacklogListViewState()
}

class BacklogListViewState : TaskViewState<BacklogListView>(), BacklogListView {

	override fun showTasks(data: List<SimpleTask>) = command("setData") { it.showTasks(data) }

	override fun hideRefreshing() = command("hideLoading") { it.hideRefreshing() }

	override fun showRefreshing() = command("showLoading") { it.showRefreshing() }

	override fun openTaskDetail(id: Long) = command("openBacklogDetail") { it.openTaskDetail(id) }

}

class `BacklogFragment$$PresentersBinder` : BacklogPresenterBinder()
