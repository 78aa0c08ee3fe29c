/*
 * On first attach it picks the filled or empty state from the controller's numeric flag, then
 * streams the stored text into the view. Saving passes the text to the controller and reports
 * success on the UI thread. Errors in either stream are only logged and never reach the view.
 */
package app.freetext

import android.util.Log
import app.access.BasePresenter
import app.schedule.SchedulerProvider
import forms.result.FormResultController

class FreeTextPresenter(
    private val freeTextInteractor: FormResultController,
    private val schedulers: SchedulerProvider
) : BasePresenter<FreeTextView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (freeTextInteractor.numeric) {
            view().showFilledState()
        } else {
            view().showEmptyState()
        }

        // Work runs on the io2 scheduler and results come back on the UI scheduler, and only the
        // pair's second value is shown.
        val observer = freeTextInteractor.observeResultPair()
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
            .subscribe(
                { pair ->
                    view().showLoadedText(pair.second)
                },
                { e ->
                    Log.e(javaClass.canonicalName, "onFirstViewAttach: ${e.localizedMessage}")
                }
            )
        addDisposable(observer)
    }

    fun onConfirmClicked(text: String) {
        // There is no subscribeOn here, so saveText is subscribed on the calling thread unless its
        // own stream switches schedulers.
        val disposable = freeTextInteractor.saveText(text)
            .observeOn(schedulers.ui())
            .subscribe(
                { view().showSaveSuccess() },
                { e -> Log.e(javaClass.canonicalName, "onConfirmClicked: ${e.localizedMessage}") }
            )
        addDisposable(disposable)
    }
}
