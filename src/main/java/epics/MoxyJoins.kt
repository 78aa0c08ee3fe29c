package epics

import app.form.model.TaskModel
import moxy.MvpPresenter
import moxy.MvpView
import moxy.PresenterBinder
import moxy.ViewStateProvider
import moxy.presenter.PresenterField
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for an epic's task list, found by these names: the view
 * state that keeps the view's calls (AddToEndSingle) for the views to come, and the binder of the
 * fragment's injected presenter. The tree's TaskEpicListRegistry sets a field the fragment doesn't
 * have.
 */

class `EpicListPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = EpicTaskListViewState()
}

class EpicTaskListViewState : TaskViewState<EpicListView>(), EpicListView {

	override fun showEpics(tasks: List<TaskModel>) = command("showEpics") { it.showEpics(tasks) }

}

class `EpicListFragment$$PresentersBinder` : PresenterBinder<EpicListFragment>() {

	override fun getPresenterFields(): List<PresenterField<in EpicListFragment>> = listOf(
		object : PresenterField<EpicListFragment>("taskEpicListPresenter", null, EpicListPresenter::class.java) {
			override fun bind(target: EpicListFragment, presenter: MvpPresenter<*>) {
				target.taskEpicListPresenter = presenter as EpicListPresenter
			}

			override fun providePresenter(target: EpicListFragment): MvpPresenter<*> = target.presenter()
		}
	)
}
