/*
 * Loads the item list once when the first view attaches and saves it on request, both through
 * FormTaskInteractor, with results delivered on the UI scheduler before the view is touched.
 * Failures are only logged, so the view gets no error callback.
 */
package presentation.itemlist

import android.util.Log
import app.access.BasePresenter
import app.schedule.SchedulerProvider
import dh.FormTaskInteractor

class ItemListPresenter(
    private val interactor: FormTaskInteractor,
    private val schedulers: SchedulerProvider
) : BasePresenter<ItemListView>() {


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        interactor.load()
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    // The empty state is shown in addition to the message and items below, not
                    // instead of them.
                    if (it.isWatch) {
                        view().showEmptyState()
                    }
                    view().showMessage(it.caption)
                    view().showItems(it.dataList)
                },
                { Log.e(javaClass.canonicalName, "onFirstViewAttach: ${it.localizedMessage}") }
            ).addTo()
    }


    fun saveListChanges() {
        interactor.save()
            .observeOn(schedulers.ui())
            .subscribe(
                { view().onListSaved() },
                { Log.e(javaClass.canonicalName, "onConfirmClicked: ${it.localizedMessage}") }
            )
            .addTo()
    }

    fun showItemsFor(position: Int) {
        // Runs synchronously on the caller's thread, unlike load and save.
        view().showItems(interactor.selectPosition(position))
    }
}
