package io

import model.ReportField
import moxy.MvpPresenter
import moxy.MvpView
import moxy.PresenterBinder
import moxy.ViewStateProvider
import moxy.presenter.PresenterField
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the task results screen, found by these names: the
 * view state that keeps the view's calls for the views to come, and the binder of the fragment's
 * injected presenter.
 */

class `TaskResultPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TaskResultViewState()
}

class TaskResultViewState : TaskViewState<TaskResultView>(), TaskResultView {

    override fun onTaskResultClick(taskResultData: ReportField) =
        command("onTaskResultClick") { it.onTaskResultClick(taskResultData) }

    override fun showTaskResults(data: List<ReportField>) = command("showTaskResults") { it.showTaskResults(data) }

    override fun onBackClicked() = command("onBackClicked") { it.onBackClicked() }
}

class `TaskResultFragment$$PresentersBinder` : PresenterBinder<TaskResultFragment>() {

    override fun getPresenterFields(): List<PresenterField<in TaskResultFragment>> = listOf(
        object : PresenterField<TaskResultFragment>("presenter", null, TaskResultPresenter::class.java) {
            override fun bind(target: TaskResultFragment, presenter: MvpPresenter<*>) {
                target.presenter = presenter as TaskResultPresenter
            }

            override fun providePresenter(target: TaskResultFragment): MvpPresenter<*> = target.providePresenter()
        }
    )
}
