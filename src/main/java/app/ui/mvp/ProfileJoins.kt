package app.ui.mvp

import app.logs.SyncCoordinator
import app.navigation.screens.ProductStore

/*
 * The profile presenter reads these two in property form.
 */
val ProductStore.products get() = getCurrentProducts()

val SyncCoordinator.isNetworkRegistered: Boolean get() = isNetworkRegistered()

/** Moxy finds the profile presenter's view state (MainViewState) by this name. */
class `ProfilePresenter$$ViewStateProvider` : MainViewStateProvider()
