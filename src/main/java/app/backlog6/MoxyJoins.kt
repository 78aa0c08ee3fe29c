package app.backlog6

import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the backlog search, found by these names: the view
 * state that keeps the view's calls (AddToEndSingle) for the views to come, and the binder of the
 * fragment's presenter (the tree's BacklogPresenterProvider).
 */

class `SearchPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = SearchViewState()
}

class SearchViewState : TaskViewState<SearchView2>(), SearchView2 {

	override fun showSearchResults(result: List<SimpleTask>) = command("showSearchResults") { it.showSearchResults(result) }

	override fun hideNoResults() = command("hideNoResults") { it.hideNoResults() }

	override fun showNoResults() = command("showNoResults") { it.showNoResults() }

	override fun setClearIconVisible(b: Boolean) = command("setClearIconVisible") { it.setClearIconVisible(b) }

}

class `SearchFragment$$PresentersBinder` : BacklogPresenterProvider()
