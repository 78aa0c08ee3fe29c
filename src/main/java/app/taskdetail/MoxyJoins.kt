package app.taskdetail

import moxy.MvpPresenter
import moxy.MvpView
import moxy.PresenterBinder
import moxy.ViewStateProvider
import moxy.presenter.PresenterField
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState
import taskassign.presenter.TaskAssignPresenter

/*
 * What Moxy's annotation processor makes for this presenter, found by this name: the view state
 * that keeps TaskDetailView calls for the views to come.
 */

class `TaskDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TaskDetailViewState()
}

class TaskDetailViewState : TaskViewState<TaskDetailView>(), TaskDetailView

/* What Moxy's annotation processor makes for the watched task's items, found by this name: the binder of its injected presenter. */
class `WatchTaskItemsListFragment$$PresentersBinder` : PresenterBinder<WatchTaskItemsListFragment>() {

    override fun getPresenterFields(): List<PresenterField<in WatchTaskItemsListFragment>> = listOf(
        object : PresenterField<WatchTaskItemsListFragment>(
            "watchTaskItemsListPresenter", null, TaskAssignPresenter::class.java
        ) {
            override fun bind(target: WatchTaskItemsListFragment, presenter: MvpPresenter<*>) {
                target.watchTaskItemsListPresenter = presenter as TaskAssignPresenter
            }

            override fun providePresenter(target: WatchTaskItemsListFragment): MvpPresenter<*> = target.providePresenter()
        }
    )
}
