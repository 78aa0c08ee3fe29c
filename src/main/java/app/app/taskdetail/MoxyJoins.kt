package app.taskdetail

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import taskassign.presenter.TaskAssignPresenter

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
