/*
 * Drives a screen for picking a task template. It loads a first page of templates, listens to a
 * template search stream, pages further on request, and saves the picked template into the shared
 * TaskAttributesSelection. Each load first subscribes to the interactor's connection state. It
 * requests data only for a CONNECTED state and shows a no-network error for any other state.
 * Results from the first page, the search stream and later pages all overwrite formWrapper, whose
 * size, nextPage and searchQuery feed the next page request. setSelectedForm has to come before
 * saveSelectedForm, which copies the choice out and navigates back.
 */
package createtask

import android.util.Log
import app.task.ui.TaskAttributesSelection
import app.access.BasePresenter
import app.access.ErrorHandler
import connectivity.ConnectionState
import app.task.create.CreateTaskTemplateInteractor
import app.command.CommandSender
import app.schedule.SchedulerProvider
import app.tasks3.CreateTaskTemplateSearch
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskFormWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormModel

class CreateTaskFormPresenter(
    private val createTaskFormInteractor: CreateTaskTemplateInteractor,
    private val router: CommandSender,
    private val schedulers: SchedulerProvider,
    private val errorHandler: ErrorHandler,
    private val attributesSelection: TaskAttributesSelection,
    private val createTaskFormCase: CreateTaskTemplateSearch
) : BasePresenter<CreateTaskFormView>() {

    /**
     * Held only in the presenter until saveSelectedForm copies it, so picking a form without
     * saving leaves the shared selection unchanged.
     */
    private var selectedForm: CreateTaskListFormModel? = null
    /**
     * The last page received from any of the three loads. It is null until the first one arrives,
     * and paging then falls back to size 20, page 1 and an empty query.
     */
    private var formWrapper: CreateTaskFormWrapper? = null

    private fun checkConnectionAndLoad() {
        val subscribe = createTaskFormInteractor.connectionState
            .observeOn(schedulers.ui())
            .subscribe { onLoadConnectionState(it) }
        subscribe?.let { addDisposable(it) }
    }

    private fun onLoadConnectionState(it: ConnectionState) {
        if (it === ConnectionState.CONNECTED) {
            // Each CONNECTED state the stream emits starts a new request for page 1 with 20 items
            // and an empty query.
            val disposable = createTaskFormInteractor.getTaskTemplates(20, 1, "")
                .doOnSubscribe { onFormsStart() }
                .observeOn(schedulers.ui())
                .doFinally { onFormsEnd() }
                .subscribe(
                    { onFormsLoaded(it) },
                    { onFormsError(it) }
                )
            addDisposable(disposable)
        } else {
            view.showError(R.string.network_error_has_no_network_connection)
        }
    }

    private fun onFormsStart() {
        view.showLoading(true)
    }

    private fun onFormsEnd() {
        view.showLoading(false)
    }

    private fun onFormsLoaded(it: CreateTaskFormWrapper) {
        view.showForms(it.results)
        formWrapper = it
    }

    private fun onFormsError(e: Throwable) {
        errorHandler.handleError(e) { value -> view.showErrorMessage(value) }
    }

    private fun checkConnectionAndFetch() {
        val subscribe = createTaskFormInteractor.connectionState
            .observeOn(schedulers.ui())
            .subscribe {
                onFetchConnectionState(it)
            }
        subscribe?.let { addDisposable(it) }
    }

    private fun onFetchConnectionState(it: ConnectionState?) {
        if (it === ConnectionState.CONNECTED) {
            // Text reaches this stream through setSearchText, and each emitted page replaces the
            // shown list; errors here are only logged, not shown to the user.
            createTaskFormCase.observeTemplateSearch()
                ?.subscribeOn(schedulers.io2())
                ?.observeOn(schedulers.ui())
                ?.subscribe(
                    { onFirstPageLoaded(it) },
                    { logFormsError(it) }
                )?.let { addDisposable(it) }
        } else {
            view.showError(R.string.network_error_has_no_network_connection)
        }
    }

    private fun logFormsError(e: Throwable) {
        Log.e(javaClass.canonicalName, "Error listenerTextSearchChanged: $e")
    }

    private fun onFirstPageLoaded(it: CreateTaskFormWrapper) {
        // A null results list counts as content, because the check only matches an actual empty
        // list.
        if (it.results?.isEmpty() == true) {
            view.showEmptyState()
        } else {
            view.showContent()
        }
        view.showForms(it.results)
        formWrapper = it
    }

    fun loadNextPage() {
        createTaskFormInteractor.connectionState
            .observeOn(schedulers.ui())
            .subscribe { onNextPageConnectionState(it) }?.let { addDisposable(it) }
    }

    private fun onNextPageConnectionState(it: ConnectionState) {
        if (it === ConnectionState.CONNECTED) {
            // Continues from the last stored page: with a wrapper of size 20 and nextPage 3, this
            // requests size 20, page 3 and that wrapper's searchQuery.
            val disposable = createTaskFormInteractor.getTaskTemplates(
                formWrapper?.size ?: 20, formWrapper?.nextPage ?: 1,
                formWrapper?.searchQuery ?: ""
            ).observeOn(schedulers.ui())
                .subscribe(
                    { onNextFormsLoaded(it) },
                    { onNextFormsError(it) }
                )
            addDisposable(disposable)
        } else {
            view.showError(R.string.network_error_has_no_network_connection)
        }
    }

    private fun onNextFormsLoaded(it: CreateTaskFormWrapper) {
        // Appends rather than replaces, and the new wrapper becomes the base for the following
        // page.
        view.appendForms(it.results)
        formWrapper = it
    }

    private fun onNextFormsError(e: Throwable) {
        errorHandler.handleError(e) { value -> view.showErrorMessage(value) }
    }


    fun saveSelectedForm() {
        // Copies the choice even when it is null, which clears a form saved earlier.
        attributesSelection.form = selectedForm
        goBack()
    }

    fun getFormWrapper(): CreateTaskFormWrapper? {
        return formWrapper
    }

    fun setSelectedForm(formModel: CreateTaskListFormModel) {
        selectedForm = formModel
    }

    fun onSearchTextChanged(charSequence: CharSequence, start: Int) {
        createTaskFormCase.setSearchText(charSequence.toString())
    }

    /** The search text under the name the screen calls: as onSearchTextChanged. */
    fun filterForms(filter: CharSequence, query: Int) = onSearchTextChanged(filter, query)

    fun goBack() {
        router.send()
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // Restores a form saved into the shared selection earlier so the view shows it as chosen.
        attributesSelection.form?.let {
            view.showSelectedForm(it)
        }
        // Both streams start here and share formWrapper, so whichever page arrives last decides
        // what the next page request uses.
        checkConnectionAndFetch()
        checkConnectionAndLoad()
    }
}
