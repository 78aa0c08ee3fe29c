package app.currenttask

import app.form.model.TaskModel
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the current-task card, found by these names: the
 * binder of the fragment's presenter and the view state provider of the presenter. The tree's
 * PlaceholderDispatcher records an older form of the view, without TaskView's hideProgress,
 * showTask and showFormattedMessage; this one keeps its tags.
 */

class `CurrentTaskFragment$$PresentersBinder` : PlaceholderModule()

class `CurrentTaskPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CurrentTaskViewState()
}

class CurrentTaskViewState : TaskViewState<CurrentTaskView>(), CurrentTaskView {

    override fun hidePlaceholder() = command("hidePlaceholder") { it.hidePlaceholder() }

    override fun clearTaskList() = command("clearData") { it.clearTaskList() }

    override fun showPlaceholder() = command("showPlaceholder") { it.showPlaceholder() }

    override fun addTask(task: TaskModel) = command("setData") { it.addTask(task) }
}
