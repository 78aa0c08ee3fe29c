package app.presenter.provider

import app.defaults.PlainViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/*
 * What Moxy's annotation processor makes for the main screen's presenter, found by this name: its
 * view state provider (the view is a plain MvpView). The tree's PresenterProvider hands out Moxy's
 * DefaultViewState, which in Moxy 2 is no MvpView, so the presenter can't be built with it.
 */

class `TaskNotificationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PlainViewState()
}
