/*
 * Drives the epic search screen. The fragment forwards typed text, which the presenter hands to
 * the repository. A stream from that same repository, subscribed on start, pushes epic lists back
 * to the view. Work runs on the io scheduler and results arrive on the ui scheduler, and the
 * subscription is kept through the base presenter's addDisposable. Clicks and back presses become
 * router commands.
 */
package app.searchscreen

import android.util.Log
import app.access.BasePresenter
import app.command.CommandSender
import app.constants.EpicRoute
import app.form.model.EpicModel
import app.schedule.SchedulerProvider
import app.tasks3.EpicSearchRepository
import aldalia.com.aldalia.App

class SearchEpicPresenter(
    private val router: CommandSender,
    private val searchEpicUseCase: EpicSearchRepository,
    private val schedulers: SchedulerProvider
) : BasePresenter<SearchView2>() {

    override fun onDestroy() {
        super.onDestroy()
        App.instance.clearSearchEpicComponent()
    }

    override fun onStart() {
        super.onStart()
        subscribeToSearchChanges()
    }

    private fun subscribeToSearchChanges() {
        val subscription = searchEpicUseCase.getEpics()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe ({ handleSearchResult(it) }, { handleSearchError(it) })

        addDisposable(subscription)
    }

    private fun handleSearchResult(tasks: List<EpicModel>) = if (tasks.isEmpty()) {
        view.hideNoResults()
        view.showEpics(tasks)
    } else {
        view.showNoResults()
        view.showEpics(tasks)
    }

    /**
     * Errors are only logged. After onError an Rx stream delivers nothing more, so results stop
     * until a later onStart subscribes again.
     */
    private fun handleSearchError(e: Throwable) {
        Log.e(SearchEpicPresenter::class.java.canonicalName, "Error listenerTextSearchChanged: $e")
    }

    /**
     * An empty field never reaches the repository. The list is cleared locally, and the repository
     * keeps the last non-empty text it was given.
     */
    fun onTextChanged(charSequence: CharSequence, length: Int) {
        when(length) {
            0 -> {
                view.setClearButtonVisible(false)
                view.showEpics(emptyList())
                view.hideNoResults()
            }
            else -> {
                searchEpicUseCase.setSearchText(charSequence.toString())
                view.setClearButtonVisible(true)
            }
        }
    }

    fun goBack() = router.sendReset()

    fun onEpicClicked(epicId: Long) = router.sendProperty(EpicRoute(epicId))
}

/**
 * The view state under the name Moxy looks it up by (the name its annotation processor gives it).
 */
class `SearchEpicPresenter$$ViewStateProvider` : SearchScreenComponent()
