/*
 * Drives the CRM tab screen from two network sources and the user's view permissions. A change
 * stream is subscribed once on the first attach, while a current-state query reruns on every
 * attach, together with tab visibility. Both sources go through handleNetworkState, which toggles
 * the sync button and the includeInternetCRM view on TaskListView.
 */
package app.crm2

import app.access.BasePresenter
import app.access.PermissionChecker
import app.command.CommandSender
import crm2.NetworkStatusInteractor

class CrmPresenter(
    private val router: CommandSender,
    private val crmInteractor: NetworkStatusInteractor,
    private val preferencesManager: PermissionChecker
) : BasePresenter<TaskListView>() {

    /**
     * A value of -1 leads to showEmptyState and showOnlineState; any other value, e.g. 0, leads to
     * showProgress and showOfflineState.
     */
    private fun handleNetworkState(it: Int) {
        if (it != -1) {
            viewState.showProgress()
            viewState.showOfflineState()
        } else {
            viewState.showEmptyState()
            viewState.showOnlineState()
        }
    }

    /**
     * Hides every tab the user may not view. Only when tab 0 is hidden does it select the first
     * visible tab of 1 to 3, e.g. no client and no location rights selects tab 2; if all four are
     * hidden, nothing is selected.
     */
    private fun updateTabs() {
        val clientVisibility = preferencesManager.canViewClient()
        val locationVisibility = preferencesManager.canViewLocation()
        val assetVisibility = preferencesManager.canViewAsset()
        val contactVisibility = preferencesManager.canViewContact()
        with(viewState) {
            if (!clientVisibility) {
                hideTab(0)
            }
            if (!locationVisibility) {
                hideTab(1)
            }
            if (!assetVisibility) {
                hideTab(2)
            }
            if (!contactVisibility) {
                hideTab(3)
            }
            if (!clientVisibility) {
                if (locationVisibility) {
                    selectTab(1)
                } else if (assetVisibility) {
                    selectTab(2)
                } else if (contactVisibility) {
                    selectTab(3)
                }
            }
        }
    }


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeNetworkChanges()
    }

    override fun attachView(view: TaskListView) {
        super.attachView(view)
        subscribeNetworkState()
        updateTabs()
    }

    private fun subscribeNetworkState() {
        addDisposable(
            crmInteractor.getNetworkState()
                .subscribe(
                    { onNetworkStateLoaded(it) },
                    { ignoreError(it) })
        )
    }

    private fun onNetworkStateLoaded(it: Int) {
        handleNetworkState(it)
    }

    /**
     * Errors from the current-state query are dropped, and the view stays as it was.
     */
    private fun ignoreError(it: Throwable) {}

    private fun subscribeNetworkChanges() {
        addDisposable(
            crmInteractor.subscribeOnNetworkState()
                .subscribe(
                    { onNetworkChanged(it) })
        )
    }

    private fun onNetworkChanged(it: Int) {
        handleNetworkState(it)
    }

}
