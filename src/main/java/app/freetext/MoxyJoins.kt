package app.freetext

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.CommandViewState

/*
 * What Moxy's annotation processor makes for the free-text presenter, found by this name: the view
 * state that keeps the view's calls for the views to come.
 */

class `FreeTextPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = FreeTextViewState()
}

class FreeTextViewState : CommandViewState<FreeTextView>(), FreeTextView {

    override fun showSaveSuccess() = command("showSaveSuccess") { it.showSaveSuccess() }

    override fun showLoadedText(input: String) = command("showLoadedText") { it.showLoadedText(input) }

    override fun showFilledState() = command("showFilledState") { it.showFilledState() }

    override fun showEmptyState() = command("showEmptyState") { it.showEmptyState() }
}
