/*
 * Loads the filtered results of one form field as checkable items, tracks which are checked, and
 * removes the checked ones. loadTaskItems fetches nested results on the io2 scheduler, and
 * buildPresentationItems filters them through taskResultsUseCase. It then rebuilds both belmeLia
 * and currentItems. setItemChecked edits currentItems by index and refreshes the anySelected flag.
 * saveSelectedResults sends the checked ids with belmeLia to removeBelmeLia, then fetches again
 * and rebuilds. Items must be loaded before any index is checked.
 */
package app.belmelia

import app.form.model.FormResultInitialModel
import app.form.model.FormResultPresentation
import app.form.model.SelectableValue
import app.tasks.TaskDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import app.schedule.SchedulerProvider
import io.reactivex.Single
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class BelmeLiaPresenter constructor(
        val formResultInitialModel: FormResultInitialModel,
        private val taskResultsUseCase: TaskResultUseCase,
        private val saveSingleTaskResultUseCase: BelmeLiaSaver,
        private val schedulersProvider: SchedulerProvider,
        private val currentTaskDataSource: TaskDataSource) {


    /**
     * Last filtered result list; saveSelectedResults hands it to removeBelmeLia along with the
     * selected ids.
     */
    private var belmeLia: List<FormResultPresentation> = mutableListOf()
    /**
     * Atomic because loadTaskItems updates it on the io2 thread while setItemChecked may run on
     * another thread.
     */
    private val anySelected = AtomicBoolean(false)
    private val currentItems: MutableList<SelectableValue> = Collections.synchronizedList(mutableListOf<SelectableValue>())

    /**
     * Stops at the first selected item; each unselected item before it sets false, so [false,
     * true] ends true. On an empty list the loop never runs and the flag keeps its old value.
     */
    private fun updateAnySelected() {
        currentItems.forEach {
            if (it.selected) {
                anySelected.set(true)
                return
            }
            anySelected.set(false)
        }
    }

    /**
     * Replaces both belmeLia and currentItems, so indexes passed to setItemChecked refer to
     * this latest list.
     */
    private fun buildPresentationItems(belmeLiaPresentation: List<FormResultPresentation>): MutableList<SelectableValue> {
        val list = mutableListOf<SelectableValue>()

        // An empty input skips the filter call and yields an empty list.
        belmeLia = if (belmeLiaPresentation.isNotEmpty()) {
            taskResultsUseCase.filterResultsByFields(belmeLiaPresentation, formResultInitialModel)
        } else {
            mutableListOf()
        }

        if (belmeLia.isNotEmpty()) {
            belmeLia.forEach { n ->
                list.add(SelectableValue(n.value, false, n.resultId, 0L))
            }

        }

        // Cleared and refilled in place, so the synchronized wrapper stays the same object.
        currentItems.clear()
        currentItems.addAll(list)

        return list
    }

    fun saveSelectedResults(): Single<MutableList<SelectableValue>> {
        val selectedItems: MutableList<Long> = mutableListOf()
        currentItems.forEach {
            if (it.selected) {
                selectedItems.add(it.valueId)
            }
        }
        // Cleared up front because the reloaded items are all built unselected.
        anySelected.set(false)

        return saveSingleTaskResultUseCase.removeBelmeLia(
                selectedItems,
                belmeLia,
                formResultInitialModel,
        ).flatMap {
            // Reload the form results after saving so the newest data is used.
            this@BelmeLiaPresenter.currentTaskDataSource.getNestedBelmeLia(formResultInitialModel.taskId, formResultInitialModel.formId, formResultInitialModel.formFieldId, formResultInitialModel.depth, formResultInitialModel.customId)
        }.map { buildPresentationItems(it) }
    }

    /**
     * Items come back unselected, so after a non-empty load anySelected becomes false.
     */
    fun loadTaskItems(): Single<MutableList<SelectableValue>> {
        return currentTaskDataSource.getNestedBelmeLia(
                formResultInitialModel.taskId,
                formResultInitialModel.formId,
                formResultInitialModel.formFieldId,
                formResultInitialModel.depth,
                formResultInitialModel.customId)
                .subscribeOn(schedulersProvider.io2())
                .map {
                    val result = buildPresentationItems(it)
                    updateAnySelected()
                    result
                }
    }

    /**
     * i must index the list from the latest build, or the list get throws
     * IndexOutOfBoundsException.
     */
    fun setItemChecked(i: Int, bool: Boolean) {
        this.currentItems[i].selected = bool
        updateAnySelected()
    }

    fun isAnySelected(): Boolean {
        return anySelected.get()
    }

    /**
     * Reads the same flag as isAnySelected.
     */
    fun hasSelection(): Boolean {
        return anySelected.get()
    }

}
