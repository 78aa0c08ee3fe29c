/*
 * Runs a barcode confirmation screen. On attach it subscribes to the interactor's result text and
 * enables confirm only when that text is non-empty. search hands a barcode to the interactor and
 * shows the returned text. processConfirmation saves the results while a loading indicator shows.
 * openDetails navigates only when the interactor reports results. Search is enabled by search and
 * disabled on attach, by hideProgress, and after a save succeeds or fails.
 */
package app.barcode

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.constants.StateInitialModelRoute
import org.reactivestreams.Subscription
import app.schedule.SchedulerProvider
import io.reactivex.disposables.Disposable
import taskresult.ResultFormViewModel

class ConfirmationPresenter(
    private val router: CommandSender,
    private val schedulers: SchedulerProvider,
    private val interactor: ResultFormViewModel,
    private val errorHandler: ErrorHandler
) : BasePresenter<ConfirmationView>() {

    /**
     * Runs on every attach, so each reattach starts a new subscription to the result text, and
     * search starts disabled.
     */
    override fun attachView(coreUiView: ConfirmationView) {
        super.attachView(coreUiView)

        view.setSearchEnabled(false)

        // The side effect receives a Subscription, so this is a Flowable. Success and error
        // callbacks run on the UI scheduler because observeOn comes first.
        val disposable = interactor.observeResultText()
            .doOnSubscribe { onInitialDataStarted(it) }
            .observeOn(schedulers.ui())
            .subscribe(
                { onInitialDataSuccess(it) },
                { onInitialDataError(it) }
            )

        addDisposable(disposable)
    }

    private fun onInitialDataStarted(subscription: Subscription) {
        view.setLoading(true)
    }

    private fun onInitialDataSuccess(title: String) {
        // Empty text disables confirm and leaves the shown title as it was.
        if (title.isEmpty()) {
            view.setConfirmEnabled(false)
        } else {
            view.showTitle(title.toString())

            view.setConfirmEnabled(true)
        }
        view.setLoading(false)
    }

    private fun onInitialDataError(error: Throwable) {
        view.setLoading(false)

        errorHandler.handleError(error) { view.showError(it) }
    }

    fun openDetails() {
        // Does nothing when the interactor has no results.
        if (interactor.hasResults()) {
            router.sendProperty(StateInitialModelRoute(interactor.getFormModel()))
        }
    }

    fun goBack() {
        router.sendReset()
    }

    fun hideProgress() {
        view.hideLoading()
        view.setSearchEnabled(false)
    }

    fun processConfirmation() {
        // Because doFinally comes after observeOn, setLoading(false) runs after the success or
        // error handler.
        val disposable = interactor.saveResults()
            .doOnSubscribe { onConfirmStarted(it) }
            .observeOn(schedulers.ui())
            .doFinally { onConfirmFinished() }
            .subscribe(
                { onConfirmSuccess(it) },
                { onConfirmError(it) }
            )

        addDisposable(disposable)
    }

    private fun onConfirmStarted(disposable: Disposable) {
        view.setLoading(true)
    }

    private fun onConfirmFinished() {
        view.setLoading(false)
    }

    /**
     * The saved models are ignored, and only the view state is reset.
     */
    private fun onConfirmSuccess(models: List<*>) {
        view.hideLoading()
        view.setSearchEnabled(false)
    }

    private fun onConfirmError(error: Throwable) {
        view.hideLoading()
        view.setSearchEnabled(false)

        errorHandler.handleError(error) { view.showError(it) }
    }

    fun search(barcode: String) {
        view.setSearchEnabled(true)
        view.showResults(interactor.setBarcode(barcode))
    }

    /** The scanner's form: a scan without a result arrives as a null text. */
    @JvmName("searchText")
    fun search(barcode: String?) {
        view.setSearchEnabled(true)
        view.showResults(interactor.setBarcode(barcode))
    }
}
