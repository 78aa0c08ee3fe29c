/*
 * Turns raw keystrokes into debounced queries for the search view. An Observable holds its emitter
 * in a field, emitQuery pushes text into it, and after the debounce the view is told to toggle the
 * clear button and run the search.
 */
package app.crm.search

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers

class SearchPresenter2(private val router: CommandSender,
                       private val errorHandler: ErrorHandler) : BasePresenter<SearchContractView>() {

    /**
     * Stays null until onFirstViewAttach subscribes; text sent before then is dropped.
     */
    private var emitter: ObservableEmitter<String>? = null

    // region Lifecycle Hooks
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // With the 800 ms debounce, typing "a" and then "ab" within 800 ms delivers only "ab", 800
        // ms after the last key. Results are observed on the main thread because they touch views.
        addDisposable(
            Observable.create<String> {
                // The create block runs on subscription, which is when the emitter becomes
                // available.
                this.captureEmitter(it)
            }
                .debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onQueryEmitted(it) },
                    { ignoreError(it) })
        )
    }
    // endregion

    // region Inner Mechanics
    private fun captureEmitter(emitter: ObservableEmitter<String>) {
        this.emitter = emitter
    }

    /**
     * Empty text hides the clear button but is still dispatched, so the child list gets the empty
     * query too.
     */
    private fun onQueryEmitted(text: String) = when {
        text.isEmpty() -> {
            view.setClearButtonVisible(false)
            view.dispatchSearch(text)
        }
        else -> {
            view.setClearButtonVisible(true)
            view.dispatchSearch(text)
        }
    }

    private fun ignoreError(error: Throwable) {}
    // endregion

    // region Nav
    fun navigateBack() {
        // Also backs the fragment's system back handling.
        router.sendReset()
    }
    // endregion

    fun emitQuery(charSequence: CharSequence, count: Int) {
        emitter?.onNext(charSequence.toString())
    }
}
