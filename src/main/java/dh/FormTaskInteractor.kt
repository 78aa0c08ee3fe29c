package dh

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
import kotlin.Pair

/**
 * Loads one single-choice form field, tracks which answer is selected and saves it as the first
 * result.
 */
class FormTaskInteractor(
        private val formResultInitialModel: FormResultInitialModel,
        private val taskResultsUseCase: TaskResultUseCase,
        private val saveSingleTaskResultUseCase: BelmeLiaSaver,
        private val schedulersProvider: SchedulerProvider,
        private val currentTaskDataSource: TaskDataSource,
        private val taskDataSource: TaskLocalDataSource
) {
    /**
     * Set by mapToResult; selectPosition and save throw if called before load() has emitted.
     */
    private lateinit var currentList: MutableList<SelectableValue>
    private var savedResults: MutableList<FormResultPresentation> = mutableListOf()

    private fun chooseSource(): Single<Pair<List<ReportFormPresentation>, List<NamedEntity>>> {

        return if (formResultInitialModel.currentTaskStatus == TaskStatus.TODO) {

            Single.zip(
                    currentTaskDataSource.getBelmeLia(formResultInitialModel.taskId, formResultInitialModel.formId, formResultInitialModel.formFieldId),
                    taskDataSource.observeReportFormFields(formResultInitialModel.formFieldId),
                    taskDataSource.getPropertiesByIds(formResultInitialModel.propertiesIds)) { results, currentTaskItemsList, properties -> combineResults(results, currentTaskItemsList, properties) }
        } else {

            Single.zip(
                    currentTaskDataSource.getReportFormFields(formResultInitialModel.formFieldId),
                    currentTaskDataSource.getPropertiesByIds(formResultInitialModel.propertiesIds)) { fields, properties -> combineFields(fields, properties) }
        }
    }

    private fun combineResults(
            results: List<FormResultPresentation>,
            currentTaskItemsList: List<ReportFormPresentation>,
            properties: List<NamedEntity>
    ): Pair<List<ReportFormPresentation>, List<NamedEntity>> {
        // Appends each matching result by replacing the list, so the previous list object is never
        // mutated.
        currentTaskItemsList.forEach { reportItem ->
            results.forEach { result ->
                if (result.reportFormFieldId == reportItem.id) {
                    reportItem.results = mutableListOf<FormResultPresentation>().apply {
                        addAll(reportItem.results)
                        add(result)
                    }
                }
            }
        }

        return Pair(currentTaskItemsList, properties)
    }

    private fun combineFields(fields: List<ReportFormPresentation>, properties: List<NamedEntity>) = Pair(fields, properties)

    private fun mapToResult(pair: Pair<List<ReportFormPresentation>, List<NamedEntity>>): TaskSection {
        val answers: MutableList<SelectableValue> = mutableListOf()

        // Only the first field's values become answers; an empty field list yields no answers.
        pair.first.getOrNull(0)?.let {
            it.values.forEach { value ->
                answers.add(SelectableValue(value.value, false, value.reportId, value.sort))
            }
        }

        // When the first field has no results, savedResults keeps its previous contents, so an
        // earlier load can carry over.
        if (pair.first.isNotEmpty() && pair.first.getOrNull(0)!!.results.isNotEmpty()) {
            savedResults = taskResultsUseCase
                    .filterResultsByFields(pair.first.getOrNull(0)!!.results, formResultInitialModel)

        }

        if (savedResults.isEmpty()) {
            // Guarantees savedResults[0] exists for save().
            savedResults.add(taskResultsUseCase.createEmptyResult(formResultInitialModel, LocalInputType.TEXT))

            // Nothing saved yet: preselect the answers listed in the "default_value" property
            pair.second.forEach { namedEntity ->
                if (namedEntity.name == "default_value") {
                    // Entries are matched as strings against valueId, e.g. "3;7" selects answers 3
                    // and 7; a null description throws.
                    namedEntity.description!!.split(";").forEach {
                        answers.forEach { answer ->
                            if (answer.valueId.toString() == it) {
                                answer.isSelected = true
                            }
                        }
                    }
                }
            }

        } else {
            // Throws if a saved value is not a number.
            answers.forEach { answer ->
                savedResults.forEach { result ->
                    if (answer.valueId == result.value.toLong()) {
                        answer.isSelected = true
                    }
                }
            }
        }

        if (answers.size > 1) {
            answers.sortBy { it.sort }
        }

        // Same list instance returned in the section, so later selection changes are visible to
        // its holder.
        currentList = answers

        return TaskSection(formResultInitialModel.isWatch, formResultInitialModel.screenCaption
                ?: "", answers)
    }

    fun load(): Single<TaskSection> {

        return chooseSource()
                .subscribeOn(schedulersProvider.io2())
                .observeOn(schedulersProvider.computation2())
                .map {
                    mapToResult(it)
                }
    }

    /**
     * Single selection: clears all, then marks one; an out-of-range position throws.
     */
    fun selectPosition(position: Int): MutableList<SelectableValue> {
        currentList.forEach {
            it.isSelected = false
        }

        currentList.get(position).isSelected = true

        return currentList
    }

    fun save(): Single<List<Long>> {
        var answer = ""

        // If several are selected the last one wins; none selected saves an empty string.
        for (selectableValue in currentList) {
            if (selectableValue.isSelected) {
                answer = selectableValue.valueId.toString()
            }
        }

        savedResults[0].value = answer

        return saveSingleTaskResultUseCase.saveFormResult(answer, savedResults[0], formResultInitialModel)
    }
}
