package epiclist

import app.form.model.EpicModel
import moxy.MvpPresenter
import moxy.MvpView
import moxy.PresenterBinder
import moxy.ViewStateProvider
import moxy.presenter.PresenterField
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the epic list, found by these names: the view state
 * that keeps EpicListView calls (AddToEndSingle) for the views to come, and the binder of the
 * fragment's injected presenter.
 */

class `EpicListPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = EpicListViewState()
}

class EpicListViewState : TaskViewState<EpicListView>(), EpicListView {

	override fun showEpics(epics: List<EpicModel>) = command("showEpics") { it.showEpics(epics) }

	override fun hideRefreshing() = command("hideRefreshing") { it.hideRefreshing() }

}

class `EpicListFragment$$PresentersBinder` : PresenterBinder<EpicListFragment>() {

	override fun getPresenterFields(): List<PresenterField<in EpicListFragment>> = listOf(
		object : PresenterField<EpicListFragment>("presenter", null, EpicListPresenter::class.java) {
			override fun bind(target: EpicListFragment, presenter: MvpPresenter<*>) {
				target.presenter = presenter as EpicListPresenter
			}

			override fun providePresenter(target: EpicListFragment): MvpPresenter<*> = target.providePresenter()
		}
	)
}
