/*
 * Loads a client through the repository, keeps the latest result, and pushes it to the attached
 * view. The kept copy lets a reattached view redraw without reloading, and openDetails needs it.
 * Navigation goes through the router.
 */
package elveto

import app.task.info.TaskClientRepository
import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.constants.CompanyDetailRoute
import aldalia.com.aldalia.data.model.entities.remote.task.info.ElveTo

class ElveToPresenter(
    private val router: CommandSender,
    private val elveToInteractor: TaskClientRepository,
    private val errorHandler: ErrorHandler
) : BasePresenter<ElveToView>() {

    private var clientInfo: ElveTo? = null

    override fun attachView(attachedView: ElveToView) {
        super.attachView(attachedView)
        // A view attached after a load gets the cached client at once. The owner row shows only
        // when users are synced.
        clientInfo?.also(view::showClientInfo)
        view.setOwnerVisibility(elveToInteractor.isUsersSynced())
    }

    fun loadClientInfo(clientId: Long) {
        // When offline, nothing is requested and no loading state or error appears.
        if (elveToInteractor.isNetworkAvailable()) {
            // Loading is switched on at subscribe and off on success, error or disposal. The
            // disposable is handed to the base presenter.
            val disposable = elveToInteractor.getElveTo2(clientId)
                .doOnSubscribe { onLoadStarted() }
                .doFinally { onLoadFinished() }
                .subscribe(::onInfoLoaded, ::onLoadError)
            addDisposable(disposable)
        }
    }

    private fun onLoadStarted() = view.setLoading(true)

    private fun onLoadFinished() = view.setLoading(false)

    private fun onLoadError(error: Throwable) {
        handleError(error)
    }

    private fun onInfoLoaded(clientInfo: ElveTo) {
        this.clientInfo = clientInfo
        view.showClientInfo(clientInfo)
    }

    private fun handleError(error: Throwable) {
        error.printStackTrace()

        errorHandler.handleError(error) { errorMessage ->
            view.showError(errorMessage)
        }
    }

    fun goBack() {
        router.sendReset()
    }

    fun openDetails() {
        // Does nothing until a load has succeeded.
        clientInfo?.also {
            router.sendProperty(CompanyDetailRoute(it.pk, elveToInteractor.toCrmModel(it)))
        }
    }
}
