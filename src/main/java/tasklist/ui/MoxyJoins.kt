package tasklist.ui

import app.form.model.TaskModel
import moxy.MvpPresenter
import moxy.MvpView
import moxy.PresenterBinder
import moxy.ViewStateProvider
import moxy.presenter.PresenterField
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the individual task list, found by these names: the
 * view state that keeps TaskListView calls (AddToEndSingle) for the views to come, and the binder
 * of the fragment's injected presenter.
 */

class `TaskListPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = TaskListViewState()
}

class TaskListViewState : TaskViewState<TaskListView>(), TaskListView {

	override fun showTasks(tasks: List<TaskModel>) = command("showTasks") { it.showTasks(tasks) }

	override fun showFilteredTasks(tasks: List<TaskModel>) = command("showFilteredTasks") { it.showFilteredTasks(tasks) }

	override fun notifyTaskChanged(id: Long) = command("notifyTaskChanged") { it.notifyTaskChanged(id) }

	override fun notifyTaskRemoved(id: Long) = command("notifyTaskRemoved") { it.notifyTaskRemoved(id) }

	override fun hideRefresh() = command("hideRefresh") { it.hideRefresh() }

	override fun updateFilterState(isActive: Boolean) = command("updateFilterState") { it.updateFilterState(isActive) }

}

class `TaskListFragment$$PresentersBinder` : PresenterBinder<TaskListFragment>() {

	override fun getPresenterFields(): List<PresenterField<in TaskListFragment>> = listOf(
		object : PresenterField<TaskListFragment>("presenter", null, TaskListPresenter::class.java) {
			override fun bind(target: TaskListFragment, presenter: MvpPresenter<*>) {
				target.presenter = presenter as TaskListPresenter
			}

			override fun providePresenter(target: TaskListFragment): MvpPresenter<*> = target.requirePresenter()
		}
	)
}
