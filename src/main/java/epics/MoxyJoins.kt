package epics

import app.form.model.TaskModel
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for an epic's task list, found by these names: the view
 * state that keeps the view's calls (AddToEndSingle) for the views to come, and the binder of the
 * fragment's injected presenter (the tree's TaskEpicListRegistry).
 */

class `EpicListPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = EpicTaskListViewState()
}

class EpicTaskListViewState : TaskViewState<EpicListView>(), EpicListView {

	override fun showEpics(tasks: List<TaskModel>) = command("showEpics") { it.showEpics(tasks) }

}

class `EpicListFragment$$PresentersBinder` : TaskEpicListRegistry()
