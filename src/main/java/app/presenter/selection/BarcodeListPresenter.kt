/*
 * Drives a selectable barcode list: on first attach it loads barcodes from the interactor, and
 * later it toggles items, deletes the selected ones and navigates. Load and delete both run on the
 * io2 scheduler, deliver on ui and show a loading flag while running. Each pushes the resulting
 * list to the view, then refreshes the empty view from isAnySelected and the footer from
 * hasSelection. Every subscription is handed to addDisposable.
 */
package app.presenter.selection

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.constants.ModelOnlyRoute
import app.form.model.SelectableValue
import app.belmelia.BelmeLiaPresenter
import app.schedule.SchedulerProvider
import io.reactivex.disposables.Disposable

class BarcodeListPresenter(private val router: CommandSender,
                           private val schedulers: SchedulerProvider,
                           private val barcodeListInteractor: BelmeLiaPresenter,
                           private val errorHandler: ErrorHandler) : BasePresenter<BarcodeListView>() {

    /** The argument order the barcode list's factory builds it with. */
    constructor(
        router: CommandSender,
        taskInteractor: BelmeLiaPresenter,
        schedulersProvider: SchedulerProvider,
        errorHandler: ErrorHandler
    ) : this(router, schedulersProvider, taskInteractor, errorHandler)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // doFinally sits after observeOn, so setLoading(false) runs on the ui scheduler after
        // success, error or disposal; the result and error callbacks also run on that scheduler.
        val disposable = barcodeListInteractor
                .getBarcodes()
                .doOnSubscribe { onLoadStart(it) }
                .subscribeOn(schedulers.io2())
                .observeOn(schedulers.ui())
                .doFinally { onLoadFinally() }
                .subscribe({
                    onLoadResult(it)
                }, {
                    onLoadError(it)
                })

        addDisposable(disposable)
    }

    /**
     * Only the footer is refreshed here; the shown list and the empty view stay as they are until
     * the next load or delete.
     */
    fun updateBarcodeItem(position: Int, checked: Boolean) {
        barcodeListInteractor.setItemChecked(position, checked)
        updateFooterView()
    }

    fun deleteBarcodes() {
        // The list that deleteSelectedBarcodes emits replaces the shown list, and the empty view
        // and footer are then refreshed from the interactor.
        val disposable = barcodeListInteractor
                .deleteSelectedBarcodes()
                .doOnSubscribe { onDeleteStart(it) }
                .subscribeOn(schedulers.io2())
                .observeOn(schedulers.ui())
                .doFinally { onDeleteFinally() }
                .subscribe({
                    onDeleteResult(it)
                }, {
                    onDeleteError(it)
                })

        addDisposable(disposable)
    }

    fun navigateBack() {
        router.sendReset()
    }

    fun onEmpty() {
    }

    fun navigateToBarcodeDetails() {
        // Opens the details screen through sendGetter, with the interactor's
        // formResultInitialModel wrapped in ModelOnlyRoute.
        router.sendGetter(ModelOnlyRoute(barcodeListInteractor.formResultInitialModel))
    }

    private fun onDeleteFinally() {
        view.setLoading(false)
    }

    private fun onDeleteResult(list: List<SelectableValue>) {
        view.showBarcodes(list)
        updateEmptyView()
        updateFooterView()
    }

    private fun onDeleteError(t: Throwable) {
        // errorHandler decides what to show; the value its callback receives is passed straight to
        // view.showError.
        errorHandler.handleError(t) {
            view.showError(it)
        }
    }

    private fun onLoadResult(list: List<SelectableValue>) {
        view.showBarcodes(list)

        updateEmptyView()
        updateFooterView()
    }

    private fun onLoadError(t: Throwable) {
        errorHandler.handleError(t) {
            view.showError(it)
        }
    }

    private fun onLoadFinally() {
        view.setLoading(false)
    }

    private fun onLoadStart(disposable: Disposable) {
        view.setLoading(true)
    }

    private fun onDeleteStart(disposable: Disposable) {
        view.setLoading(true)
    }

    private fun updateEmptyView() {
        val info = barcodeListInteractor.isAnySelected
        view.setEmptyViewVisible(info)
    }

    private fun updateFooterView() {
        val info = barcodeListInteractor.hasSelection
        view.setFooterVisible(info)
    }
}
