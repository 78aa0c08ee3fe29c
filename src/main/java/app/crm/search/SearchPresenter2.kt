package app.crm.search

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import java.util.concurrent.TimeUnit
import m8.o_2
import m8.p_2
import o8.a_2

class SearchPresenter2(private val router: CommandSender,
                       private val errorHandler: ErrorHandler) : BasePresenter<SearchContractView>() {

    /**
     * Null until the view attaches and the source is subscribed; queries typed earlier are
     * dropped.
     */
    private var emitter: p_2<String>? = null

    // region Lifecycle Hooks
    override fun onViewAttached() {
        super.onViewAttached()
        // Each keystroke restarts an 800 ms window, so only the last text after a pause reaches
        // the view.
        addDisposable(
            o_2.h<String> {
                this.captureEmitter(it)
            }
                .i(800, TimeUnit.MILLISECONDS)
                .W(a_2.a())
                .h0(
                    { onQueryEmitted(it) },
                    { ignoreError(it) })
        )
    }
    // endregion

    // region Inner Mechanics
    private fun captureEmitter(emitter: p_2<String>) {
        this.emitter = emitter
    }

    /**
     * An empty query still dispatches, so children reset their filter; only the clear button
     * hides.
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
        router.sendReset()
    }
    // endregion

    fun emitQuery(charSequence: CharSequence, count: Int) {
        // The count argument is not used; only the text is emitted.
        emitter?.c(charSequence.toString())
    }
}
