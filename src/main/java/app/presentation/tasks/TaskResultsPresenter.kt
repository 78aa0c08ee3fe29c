/*
 * Loads the choices of one report form field, marks which ones are selected, and writes the user's
 * selection back as result rows. loadTaskResults picks a data source by task status, builds the
 * sorted list of SelectableValue items and stores it, together with the saved result rows in
 * resultList. toggleItem flips items in that stored list, and saveResults maps the selection onto
 * resultList and passes it to the saver. loadTaskResults must have emitted before either of the
 * other two runs, because currentList is lateinit.
 */
package app.presentation.tasks

import app.db.entity.LocalInputType
import app.form.model.FormResultInitialModel
import app.form.model.FormResultPresentation
import app.form.model.NamedEntity
import app.form.model.ReportFormPresentation
import app.form.model.SelectableValue
import app.form.model.TaskSection
import app.form.model.TaskStatus
import app.schedule.SchedulerProvider
import app.tasks.TaskDataSource
import app.tasks.TaskLocalDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import io.reactivex.Single

class TaskResultsPresenter(
    private val formResultInitialModel: FormResultInitialModel,
    private val saveSingleTaskResultUseCase: BelmeLiaSaver,
    private val taskResultsUseCase: TaskResultUseCase,
    private val schedulersProvider: SchedulerProvider,
    private val currentTaskDataSource: TaskDataSource,
    private val taskDataSource: TaskLocalDataSource
) {

    /**
     * Saved result rows of this field. They are replaced only when a load finds saved results, and
     * saveResults grows the list when more items are selected than rows exist.
     */
    private var resultList = mutableListOf<FormResultPresentation>()
    private lateinit var currentList: List<SelectableValue>

    private fun chooseSource()
            : Single<Pair<List<ReportFormPresentation>, List<NamedEntity>>> {

        return if (formResultInitialModel.currentTaskStatus == TaskStatus.TODO) {
            Single.zip(
                taskDataSource.observeReportFormFields(formResultInitialModel.formFieldId),
                taskDataSource.getPropertiesByIds(formResultInitialModel.propertiesIds)
            ) { it1, it2 -> zipTasks(it1, it2) }
        } else {
            Single.zip(
                currentTaskDataSource.getReportFormFields(formResultInitialModel.formFieldId),
                currentTaskDataSource.getPropertiesByIds(formResultInitialModel.propertiesIds)
            ) { it1, it2 -> zipCurrentTasks(it1, it2) }
        }
    }

    private fun zipTasks(
        t1: List<ReportFormPresentation>,
        t2: List<NamedEntity>
    ): Pair<List<ReportFormPresentation>, List<NamedEntity>> {
        return Pair(t1, t2)
    }

    private fun zipCurrentTasks(
        t1: List<ReportFormPresentation>,
        t2: List<NamedEntity>
    ): Pair<List<ReportFormPresentation>, List<NamedEntity>> {
        return Pair(t1, t2)
    }

    /**
     * Queries run on the io scheduler and the mapping runs on computation. Only the first
     * ReportFormPresentation is read, so an empty form list yields an empty item list.
     */
    fun loadTaskResults(): Single<TaskSection> {
        return chooseSource().subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.computation).map {
                val currentList = mutableListOf<SelectableValue>()

                if (it.first.isNotEmpty()) {
                    for (k in it.first[0].values) {
                        currentList.add(
                            SelectableValue(
                                k.value,
                                false,
                                reportId = k.reportId,
                                sort = k.sort
                            )
                        )
                    }
                }

                if (it.first.isNotEmpty() && it.first[0].results.isNotEmpty()) {
                    this.resultList =
                        taskResultsUseCase.filterResultsByFields(
                            it.first[0].results,
                            formResultInitialModel
                        )
                }

                // Without saved results, preselect the ids listed in the "default_value" property
                if (resultList.isEmpty()) {
                    val properties = it.second

                    properties.forEach { k ->
                        if (k.name == "default_value") {
                            // A default_value property with a null description throws here, which
                            // fails the returned Single. Example: a description of "3;7" selects
                            // the items whose valueId prints as 3 or 7.
                            val default = k.description!!
                            val items = default.split(";")

                            currentList.forEach { t ->
                                items.forEach { s ->
                                    if (t.valueId.toString() == s) {
                                        t.isSelected = true
                                    }
                                }
                            }
                        }
                    }
                } else {
                    currentList.forEach { n ->
                        resultList.forEach { k ->
                            if (n.valueId == k.value.toLong()) {
                                n.isSelected = true
                            }
                        }
                    }
                }

                // Sorts by each item's sort field. This order is also the order in which
                // saveResults assigns selected ids to rows.
                if (currentList.size > 1)
                    currentList.sortWith { o1: SelectableValue, o2: SelectableValue ->
                        compareValues(
                            o1.sort,
                            o2.sort
                        )
                    }

                this.currentList = currentList
                TaskSection(
                    formResultInitialModel.isWatch, formResultInitialModel.screenCaption ?: "",
                    currentList
                )
            }
    }

    /**
     * itemPos is an index into the stored sorted list; an index outside it throws.
     */
    fun toggleItem(itemPos: Int) {
        val item = currentList[itemPos]
        item.isSelected = !currentList[itemPos].isSelected
    }

    fun saveResults(): Single<List<Long>> {
        // Selected ids are gathered in list order, so row k receives the k-th selected item.
        val selectedIds = mutableListOf<String>()

        for (k in currentList) {
            if (k.isSelected) {
                selectedIds.add(k.valueId.toString())
            }
        }

        val itemsToCreate = mutableListOf<FormResultPresentation>()
        val idsToDelete = mutableListOf<Long>()

        // Reuse existing result rows; create rows for extra selections or delete the surplus ones
        if (selectedIds.size >= resultList.size) {
            // Example: with two rows and three selections, rows 0 and 1 take the first two ids and
            // one new TEXT row takes the third. With equal sizes the creation loop does nothing.
            for (k in resultList.indices)
                resultList[k].value = selectedIds[k]
            for (k in resultList.size until selectedIds.size) {
                val item = taskResultsUseCase.createEmptyResult(
                    formResultInitialModel,
                    LocalInputType.TEXT
                )
                item.value = selectedIds[k]
                itemsToCreate.add(item)
            }
            resultList.addAll(itemsToCreate)
        } else {
            // Example: with three rows and one selection, row 0 takes that id and the resultIds of
            // rows 1 and 2 are queued for deletion.
            for (k in selectedIds.indices) {
                resultList[k].value = selectedIds[k]
            }
            for (k in selectedIds.size until resultList.size) {
                idsToDelete.add(resultList[k].resultId)
            }
        }

        // The saver receives the selected ids, the updated and new rows together, and the ids to
        // delete; what it writes and returns is decided there.
        return saveSingleTaskResultUseCase.saveBelmeLia(
            selectedIds,
            resultList,
            idsToDelete,
            formResultInitialModel
        )
    }
}
