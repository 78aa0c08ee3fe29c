package app.watch

import android.util.Log
import app.access.BasePresenter
import app.presentation.tasks.TaskResultsPresenter
import app.schedule.SchedulerProvider

/**
 * Shows one multi-choice form field, toggles its answers and saves them, closing the dialog once
 * saved.
 */
class MultiChoicePresenter(
    private val interactor: TaskResultsPresenter,
    private val schedulers: SchedulerProvider
) : BasePresenter<WatchView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        interactor.loadTaskResults()
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    // A watched task shows its answers without letting them change.
                    if (it.isWatch) {
                        view().applyWatchState()
                    }
                    view().setCaption(it.caption)
                    view().setAdapterData(it.dataList)
                },
                { Log.e(javaClass.canonicalName, "onFirstViewAttach: ${it.localizedMessage}") }
            ).addTo()
    }

    fun onItemChecked(position: Int) = interactor.toggleItem(position)

    fun onConfirmClicked() {
        interactor.saveResults()
            .observeOn(schedulers.ui())
            .subscribe(
                { view().closeView() },
                { Log.e(javaClass.canonicalName, "onConfirmClicked: ${it.localizedMessage}") }
            )
            .addTo()
    }
}
