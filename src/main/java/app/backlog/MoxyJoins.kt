package app.backlog

import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask
import moxy.MvpPresenter
import moxy.MvpView
import moxy.PresenterBinder
import moxy.ViewStateProvider
import moxy.presenter.PresenterField
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the company's activity list, found by these names: the
 * view state that keeps the view's calls (AddToEndSingle) for the views to come, and the binder that
 * gives Moxy the fragment's injected presenter.
 */

class `BacklogPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = BacklogViewState()
}

class BacklogViewState : TaskViewState<BacklogView>(), BacklogView {

	override fun showTasks(tasks: List<SimpleTask>) = command("setData") { it.showTasks(tasks) }

	override fun hideLoading() = command("hideLoading") { it.hideLoading() }

	override fun showLoading() = command("showLoading") { it.showLoading() }

	override fun openBacklogDetail(id: Long) = command("openBacklogDetail") { it.openBacklogDetail(id) }

}

class `BacklogFragment$$PresentersBinder` : PresenterBinder<BacklogFragment>() {

	override fun getPresenterFields(): List<PresenterField<in BacklogFragment>> = listOf(
		object : PresenterField<BacklogFragment>("presenter", null, BacklogPresenter::class.java) {
			override fun bind(target: BacklogFragment, presenter: MvpPresenter<*>) {
				target.presenter = presenter as BacklogPresenter
			}

			override fun providePresenter(target: BacklogFragment): MvpPresenter<*> = target.getPresenterInstance()
		}
	)
}
