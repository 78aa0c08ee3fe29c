package app.defaults

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/*
 * What Moxy's annotation processor makes for the splash presenter, found by this name: its view
 * state provider. The presenter's view is a plain MvpView, which has no calls to keep; PlainViewState
 * serves each presenter of a plain MvpView.
 */

class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PlainViewState()
}

class PlainViewState : MvpViewState<MvpView>(), MvpView
