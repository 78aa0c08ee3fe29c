/*
 * Loads paged report rows for a date range held as formatted strings, and passes network status to
 * the view. setDateRange stores the range and reloads from page 1. loadNextPage follows the next
 * cursor kept in lastResult, which every successful response replaces. Subscriptions are
 * registered through addDisposable, and network status is observed from the first view attach.
 */
package app.filter

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.core.ReportsUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import aldalia.com.aldalia.data.model.entities.remote.PagingResult

class ReportPresenter(
    private val router: CommandSender,
    private val errorHandler: ErrorHandler,
    private val interactor: ReportsUseCase
) : BasePresenter<ReportView>() {

    /**
     * Uses the device locale, so month abbreviations follow the user's language.
     */
    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    private var startDate: String
    private var endDate: String
    /**
     * The last page received; it is null before any load.
     */
    private var lastResult: PagingResult<List<ReportRow>>? = null

    init {
        // Both ends of the range default to today
        val date = Date()
        startDate = dateFormat.format(date)
        endDate = dateFormat.format(date)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        observeConnectivity()
    }

    fun loadNextPage() {
        // With no result yet, page 1 is fetched. A result whose next is null is the last page, so
        // the call returns. For example, next = 3 fetches page 3 and appends its rows.
        if (lastResult != null && lastResult?.next == null) return
        val nextPage = lastResult?.next ?: 1
        fetchReports(startDate, endDate, nextPage) {
            storeResult(it)
            view?.appendReports(it.result)
        }
    }

    /**
     * Zero until the first page arrives.
     */
    fun getTotalCount(): Int = lastResult?.count ?: 0

    fun onBackPressed() {
        router.sendReset()
    }

    private fun observeConnectivity() {
        val disposable =
            interactor.getNetworkStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { this.handleConnectivity(it) }
        addDisposable(disposable)
    }

    /**
     * -1 (no transport) and null show offline; a transport type shows online.
     */
    private fun handleConnectivity(integer: Int?) {
        if (integer == null || integer == -1)
            view?.showOffline()
        else
            view?.showOnline()
    }

    /**
     * Clears the rows and sets the title to the two dates joined by a space, then fetches page 1,
     * whose rows replace the list rather than append to it.
     */
    private fun loadReports(startDate: String, endDate: String) {
        view?.clearReports()
        view?.setTitle(startDate + " " + endDate)
        fetchReports(startDate, endDate, 1) {
            storeResult(it)
            view?.showReports(it.result)
        }
    }

    private fun fetchReports(
        start: String,
        end: String,
        page: Int,
        onResult: (PagingResult<List<ReportRow>>) -> Unit
    ) {
        // The work runs on the io scheduler and results arrive on the main thread. doFinally hides
        // the loader after success, error or disposal.
        val disposable = interactor.getReports(start, end, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading(it) }
            .doFinally { hideLoading() }
            .subscribe({ onResult(it) }, { handleError(it) })
        addDisposable(disposable)
    }

    private fun handleError(throwable: Throwable) {
        // The error handler gets a callback that forwards its output to showError.
        errorHandler.handleError(throwable) { view?.showError(it) }
    }

    private fun showLoading(disposable: Disposable) {
        view?.showLoading()
    }

    private fun hideLoading() {
        view?.hideLoading()
    }

    private fun storeResult(result: PagingResult<List<ReportRow>>) {
        lastResult = result
    }

    /**
     * Pushes the stored range to the view without reloading; refreshDateRange does the same.
     */
    fun updateDateRange() {
        view?.showDateRange(startDate, endDate)
    }

    fun setDateRange(startDate: String, endDate: String) {
        this.startDate = startDate
        this.endDate = endDate
        loadReports(startDate, endDate)
    }

    fun refreshDateRange() {
        view?.showDateRange(startDate, endDate)
    }
}
