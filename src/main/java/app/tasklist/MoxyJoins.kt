package app.tasklist

import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the backlog list, found by these names: the binder of
 * the fragment's presenter, which the tree holds as TaskListPresenterProvider, and the view state
 * that keeps BacklogView calls (AddToEndSingle) for the views to come (the tree's
 * TaskListViewProxy records an older form of the view, under other method names).
 */

class `BacklogListFragment$$PresentersBinder` : TaskListPresenterProvider()

class `BacklogPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = BacklogViewState()
}

class BacklogViewState : TaskViewState<BacklogView>(), BacklogView {

	override fun showLoading() = command("showLoading") { it.showLoading() }

	override fun hideLoading() = command("hideLoading") { it.hideLoading() }

	override fun showTasks(tasks: List<SimpleTask>) = command("showTasks") { it.showTasks(tasks) }

	override fun clearList() = command("clearList") { it.clearList() }

	override fun appendTasks(tasks: List<SimpleTask>) = command("appendTasks") { it.appendTasks(tasks) }

	override fun onSelectionChanged() = command("onSelectionChanged") { it.onSelectionChanged() }

}
