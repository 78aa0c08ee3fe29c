/*
 * Drives the assignee picker screen: it loads assignee lists from the interactor and from the
 * assignee searcher, pushes them to AssigneeListView, tracks the chosen assignee and writes it
 * into the shared TaskAttributesSelection on confirm. onInit seeds the choice from that selection
 * and starts two subscriptions to the connection state stream; each CONNECTED emission starts a
 * fresh load, and any other state shows the no-network message. The latest response is kept in
 * lastResponse, whose size, nextPage and searchQuery shape the next-page request. All
 * subscriptions are registered through addDisposable.
 */
package createtask

import android.util.Log

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.schedule.SchedulerProvider
import app.task.create.CreateTaskAssigneeInteractor
import app.task.ui.TaskAttributesSelection
import app.tasks3.CreateTaskAssigneeSearcher
import connectivity.ConnectionState

import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskAssigneeWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel

class AssigneeListPresenter(
        private val interactor: CreateTaskAssigneeInteractor,
        private val router: CommandSender,
        private val schedulers: SchedulerProvider,
        private val errorHandler: ErrorHandler,
        private val attributesSelection: TaskAttributesSelection,
        private val createTaskAssigneeCase: CreateTaskAssigneeSearcher) : BasePresenter<AssigneeListView>() {

    /**
     * Assignee that confirmSelection will store; null until onInit copies one from
     * attributesSelection, the user picks one or onLoadingChanged falls back to the current user.
     */
    private var selectedItem: CreateTaskListAssigneeModel? = null
    /**
     * Latest response from any of the three load paths; each load overwrites it, so paging
     * continues from whichever response arrived last.
     */
    private var lastResponse: CreateTaskAssigneeWrapper? = null

    private fun watchConnection() {
        addDisposable(interactor.getSettingsProvider()
                .observeOn(schedulers.ui())
                .subscribe({ this.onConnectionState(it) }))
    }

    private fun onConnectionState(state: ConnectionState?) {
        when (state) {
            ConnectionState.CONNECTED -> {
                // First page: 20 items, page 1, no query; these are also the fallbacks in
                // onLoadMoreConnectionState when lastResponse is still null.
                addDisposable(interactor.getAssigneeList(20, 1, "")
                        .doOnSubscribe { view.setLoading(true) }
                        .observeOn(schedulers.ui())
                        .doFinally { view.setLoading(false) }
                        .subscribe({ this.onInitialResults(it) }, { this.onLoadError(it) }))
            }
            else -> {
                view.showErrorResource(R.string.network_error_has_no_network_connection)
            }
        }
    }

    private fun onInitialResults(wrapper: CreateTaskAssigneeWrapper) {
        view.showAssignees(wrapper.results)
        lastResponse = wrapper
    }

    private fun onLoadError(error: Throwable) {
        error.printStackTrace()
        errorHandler.handleError(error) { view.showError(it) }
    }

    private fun watchCaseConnection() {
        addDisposable(interactor.getSettingsProvider()
                .observeOn(schedulers.ui())
                .subscribe({ this.onCaseConnectionState(it) }))
    }

    private fun onCaseConnectionState(state: ConnectionState?) {
        when (state) {
            ConnectionState.CONNECTED -> {
                // getAssignees may return null, and then the safe calls skip subscribing, so
                // nothing is added to the disposables.
                createTaskAssigneeCase.getAssignees()
                        ?.subscribeOn(schedulers.io2())
                        ?.observeOn(schedulers.ui())
                        ?.subscribe({ this.onCaseLoaded(it) }, { this.onCaseError(it) })
                        ?.let { addDisposable(it) }

            }

            else -> view.showErrorResource(R.string.network_error_has_no_network_connection)
        }
    }

    private fun onCaseError(error: Throwable) {
        error.printStackTrace()
        errorHandler.handleError(error) { view.showError(it) }
    }

    private fun onCaseLoaded(wrapper: CreateTaskAssigneeWrapper) {
        // Only this path toggles the empty state; the interactor paths leave it as it was.
        if (wrapper.results.isEmpty()) {
            view.showEmptyState()
        } else {
            view.hideEmptyState()
        }

        view.showAssignees(wrapper.results)
        lastResponse = wrapper
    }

    fun confirmSelection() {
        // Stores selectedItem, which may be null, into the shared selection before leaving through
        // goBack.
        attributesSelection.setAssignee(selectedItem)
        goBack()
    }

    fun loadNextPage() {
        // take(1) makes each call react to a single connection state, so one request for more
        // yields one page rather than a page per later emission.
        addDisposable(interactor.getSettingsProvider()
                .take(1)
                .observeOn(schedulers.ui())
                .subscribe({ this.onLoadMoreConnectionState(it) }))
    }

    private fun onLoadMoreConnectionState(state: ConnectionState?) {
        when (state) {
            ConnectionState.CONNECTED -> {
                // Continues from the last response: with size 20, nextPage 3 and query "ann" it
                // requests page 3 of 20 items for "ann". Unlike the first load, no loading
                // indicator is shown.
                addDisposable(interactor
                        .getAssigneeList(lastResponse?.size ?: 20,
                                lastResponse?.nextPage ?: 1,
                                lastResponse?.searchQuery ?: "")
                        .observeOn(schedulers.ui())
                        .subscribe({ this.onPageAppended(it) }, { this.onPageError(it) }))
            }

            else -> {
                view.showErrorResource(R.string.network_error_has_no_network_connection)
            }

        }
    }

    private fun onPageAppended(wrapper: CreateTaskAssigneeWrapper) {
        // Appends rather than replaces, so earlier pages stay on screen.
        view.appendAssignees(wrapper.results)
        lastResponse = wrapper
    }

    private fun onPageError(error: Throwable) {
        error.printStackTrace()
        errorHandler.handleError(error) { view.showError(it) }
    }

    fun onLoadingChanged(loading: Boolean) {
        // Only false acts: search is cleared, the choice falls back to the current user's assignee
        // entry and submit is enabled; true changes nothing.
        if (!loading) {
            view.resetSearch()
            selectedItem = interactor.getCurrentUserAssignee()
            view.setSubmitEnabled(true)
        }
    }

    /** The "assign to me" option of the screen, under the name the screen calls: as onLoadingChanged. */
    fun onOptionSelected(selected: Boolean) = onLoadingChanged(selected)

    fun selectAssignee(item: CreateTaskListAssigneeModel) {
        selectedItem = item
        // Submit is enabled only when the picked item has the same user as the current user's
        // assignee; any other pick disables it.
        view.setSubmitEnabled(isCurrentUserAssignee())
    }

    override fun onInit() {
        super.onInit()
        Log.e(tag, "Assignee model: " + attributesSelection.getAssignee())

        // A null stored assignee shows nothing and leaves selectedItem null.
        attributesSelection.getAssignee()?.apply { view.showSelected(this) }
        selectedItem = attributesSelection.getAssignee()
        watchCaseConnection()
        watchConnection()
        // Submit is only switched on here, never off; otherwise its state is left unchanged.
        if (isCurrentUserAssignee()) {
            view.setSubmitEnabled(true)
        }
    }

    fun getLastResponse(): CreateTaskAssigneeWrapper? {
        return lastResponse
    }

    fun isCurrentUserAssignee(): Boolean {
        // Compares user fields; with no selection the right side is null, so the result is false
        // unless the current user's user is null as well.
        return interactor.getCurrentUserAssignee().user == selectedItem?.user
    }

    fun onSearchTextChanged(charSequence: CharSequence, start: Int) {
        // Forwards only the text to the searcher; no load starts from here.
        createTaskAssigneeCase.setSearchText(charSequence.toString())
    }

    fun goBack() {
        // Closes the screen through the router, both on back and after confirm.
        router.sendReset()
    }
}
