/*
 * Mirrors network status onto the view as offline or online states and forwards navigation
 * commands to the router.
 */
package app.progressscreen

import app.access.BasePresenter
import app.command.CommandSender
import app.command.NamedCommand
import invoice.usecase.NetworkStatusUseCase

class InvoicesPresenter(
    private val router: CommandSender,
    private val invoicesInteractor: NetworkStatusUseCase
) : BasePresenter<InvoicesView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeToNetworkUpdates()
    }

    override fun attachView(v: InvoicesView) {
        super.attachView(v)
        subscribeNetworkState()
    }

    private fun subscribeNetworkState() {
        // Re-read on every attachView so a reattached view gets the status again; errors go to the
        // empty handler and are dropped.
        addDisposable(invoicesInteractor.getStatus().subscribe(
            { handleNetworkState(it) },
            {}
        ))
    }

    private fun subscribeToNetworkUpdates() {
        // Runs once from onFirstViewAttach, with its disposable added through addDisposable.
        addDisposable(invoicesInteractor.observeStatus().subscribe { handleNetworkState(it) })
    }

    // -1 means no connection (NetworkMonitor's UNAVAILABLE)
    private fun handleNetworkState(state: Int) {
        // Any value other than -1, such as 0 or 1, counts as online.
        if (state == -1) {
            viewState.showOfflineState()
        } else {
            viewState.showOnlineState()
        }
    }

    fun navigateTo(screen: NamedCommand) {
        router.sendProperty(screen)
    }
}
