package app.search

import app.form.model.TaskModel
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the task search presenter, found by this name. The
 * tree's view state (SearchViewDispatcher) keeps the clear-button command under a name TaskSearchView
 * no longer has, so the provider hands out one made for TaskSearchView.
 */

class `TaskSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TaskSearchViewState()
}

class TaskSearchViewState : TaskViewState<TaskSearchView>(), TaskSearchView {

    override fun showTasks(tasks: List<TaskModel>) = command("showTasks") { it.showTasks(tasks) }

    override fun hideEmptyState() = command("hideEmptyState") { it.hideEmptyState() }

    override fun showEmptyState() = command("showEmptyState") { it.showEmptyState() }

    override fun setLoading4(loading: Boolean) = command("setLoading4") { it.setLoading4(loading) }
}
