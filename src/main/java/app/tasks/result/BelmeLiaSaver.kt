/*
 * Saves and removes layered form results for a task as RxJava Singles that run on the IO scheduler
 * from SchedulerProvider. Each public entry builds a list of form ids (the top fields layer in
 * order, then the model's own formId last) and a list of top-layer field ids. The private helpers
 * load forms and stored results in parallel with Single.zip and rebuild one result per layer,
 * marked with whether required fields are filled. They reuse stored resultIds by matching position
 * and hand the results or ids to TaskDataSource. The CurrentTaskItemModel objects in the loaded
 * map are mutated in place, so later steps see earlier assignments.
 */
package app.tasks.result

import app.db.entity.LocalInputType
import app.form.model.CurrentTaskItemModel
import app.form.model.FormResultInitialModel
import app.form.model.FormResultPresentation
import app.schedule.SchedulerProvider
import app.tasks.TaskDataSource
import io.reactivex.Single

/**
 * Holds only its three collaborators and keeps no state between calls, so one instance can serve
 * repeated saves.
 */
class BelmeLiaSaver(
    private val schedulersProvider: SchedulerProvider,
    private val currentTaskDataSource: TaskDataSource,
    private val taskResultsUseCase: TaskResultUseCase
) {

    /**
     * Chooses one of three paths. With non-empty results it saves the prepared results, then
     * passes deleteList to getResultIdsForPresentation, ignoring the earlier output. With both
     * lists empty it emits an empty list without touching the data source. Otherwise, with results
     * empty and currentBelmeLia not, it gathers ids to delete and passes them on. It then rebuilds
     * the layer results and passes those with stored ids to getFormResultIds.
     */
    fun saveBelmeLia(
        results: List<String>,
        currentBelmeLia: List<FormResultPresentation>,
        deleteList: List<Long>,
        formResultInitialModel: FormResultInitialModel
    ): Single<List<Long>> {
        // The two lists run in parallel by layer index: for a layer with form ids 10 and 20 and a
        // model formId of 30, forms become [10, 20, 30] and fields hold the two layer field ids.
        val formsIdsList = mutableListOf<Long>()
        val fieldsIdsList = mutableListOf<Long>()

        formResultInitialModel.topFieldsLayer.forEach {
            formsIdsList.add(it.formId)
            fieldsIdsList.add(it.formFieldId)
        }
        // Appending the model's formId last means formsIdsList is never empty, and the helpers
        // read its last element to find the items that receive the current results.
        formsIdsList.add(formResultInitialModel.formId)
        return when {
            results.isNotEmpty() -> {
                prepareResultsToSave(formsIdsList, currentBelmeLia, fieldsIdsList, formResultInitialModel)
                        .subscribeOn(schedulersProvider.io())
                        .flatMap {
                            currentTaskDataSource.getFormResultIds(it)
                        }
                        .flatMap {
                            currentTaskDataSource.getResultIdsForPresentation(deleteList)
                        }
            }
            // Only reached when results is empty, so the first branch has already taken every
            // non-empty case.
            currentBelmeLia.isEmpty() && results.isEmpty() -> Single.just(listOf())
            else -> prepareResultIds(formsIdsList, currentBelmeLia, fieldsIdsList, formResultInitialModel)
                    .subscribeOn(schedulersProvider.io())
                    .flatMap {
                        currentTaskDataSource.getResultIdsForPresentation(it)
                    }
                    .flatMap {
                        zipBelmeLia(formsIdsList, fieldsIdsList, formResultInitialModel)
                    }
                    .flatMap {
                        currentTaskDataSource.getFormResultIds(it)
                    }
        }
    }

    /**
     * Single-result variant of saveBelmeLia: the current result is wrapped in a one-element list,
     * and the non-empty path ends at getFormResultIds without a delete step.
     */
    fun saveFormResult(
        results: String,
        currentFormResult: FormResultPresentation,
        formResultInitialModel: FormResultInitialModel
    ): Single<List<Long>> {
        val formsIdsList = mutableListOf<Long>()
        val fieldsIdsList = mutableListOf<Long>()

        formResultInitialModel.topFieldsLayer.forEach {
            formsIdsList.add(it.formId)
            fieldsIdsList.add(it.formFieldId)
        }
        formsIdsList.add(formResultInitialModel.formId)
        return when {
            results.isNotEmpty() -> {
                prepareResultsToSave(formsIdsList, listOf(currentFormResult), fieldsIdsList, formResultInitialModel)
                        .subscribeOn(schedulersProvider.io())
                        .flatMap {
                            currentTaskDataSource.getFormResultIds(it)
                        }
            }
            // A resultId of 0 is how this class marks a result with no stored id, so an unsaved,
            // blank result needs no database work.
            currentFormResult.resultId == 0L && results.isEmpty() -> Single.just(mutableListOf())
            else -> prepareResultIds(formsIdsList, listOf(currentFormResult), fieldsIdsList, formResultInitialModel)
                    .subscribeOn(schedulersProvider.io())
                    .flatMap {
                        currentTaskDataSource.getResultIdsForPresentation(it)
                    }
                    .flatMap {
                        zipBelmeLia(formsIdsList, fieldsIdsList, formResultInitialModel)
                    }
                    .flatMap {
                        currentTaskDataSource.getFormResultIds(it)
                    }
        }
    }

    /**
     * With fewer ids than presentations the ids are passed straight on. Otherwise, equal sizes
     * included, stored results for the top-layer fields are mapped onto layer placeholders. Their
     * resultIds, 0 where nothing matched, are passed followed by resultsIdsList. For example, 3
     * ids against 2 presentations take the second path.
     */
    fun removeBelmeLia(resultsIdsList: List<Long>, belmeLiaPresentation: List<FormResultPresentation>, formResultInitialModel: FormResultInitialModel): Single<List<Long>> {
        val fieldsIdsList = mutableListOf<Long>()

        // Only field ids are needed here, because prefillResults reads form data straight from the
        // layer.
        formResultInitialModel.topFieldsLayer.let {
            it.forEach {
                fieldsIdsList.add(it.formFieldId)
            }
        }
        return if (resultsIdsList.size < belmeLiaPresentation.size) {
            currentTaskDataSource.getResultIdsForPresentation(resultsIdsList).subscribeOn(schedulersProvider.io())
        } else {
            currentTaskDataSource.getBelmeLiaByIds(fieldsIdsList)
                    .subscribeOn(schedulersProvider.io())
                    .map {
                        prefillResults(it, formResultInitialModel)
                    }.flatMap { belmeLiaList ->
                        val ids = mutableListOf<Long>().apply {
                            belmeLiaList.forEach {
                                add(it.resultId)
                            }
                            addAll(resultsIdsList)
                        }
                        currentTaskDataSource.getResultIdsForPresentation(ids)
                    }
        }
    }

    /**
     * Returns false on the first required item whose list is empty; non-required items never fail,
     * and an empty input list gives true.
     */
    fun areRequiredFieldsFilled(items: List<CurrentTaskItemModel>): Boolean {
        // Required fields without a results list are not checked
        items.forEach { fieldModel ->
            if (fieldModel.isRequired && fieldModel.reportBelmeLiaPresentation != null) {
                // Null was ruled out just above, so this acts purely as the empty check.
                if (fieldModel.reportBelmeLiaPresentation.isNullOrEmpty()) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * collectIdsToDelete compares this count with exactly 1, so only the number of items holding
     * results matters, not their contents.
     */
    private fun countNonEmptyItems(items: List<CurrentTaskItemModel>): Long {
        var count = 0L

        items.forEach { item ->
            if (item.reportBelmeLiaPresentation != null && item.reportBelmeLiaPresentation!!.isNotEmpty()) {
                count += 1L
            }
        }
        return count
    }

    /**
     * Builds one placeholder per layer index from 0 until depth, with resultId 0 and result
     * "filled". It then copies the resultId of any stored result at the same position.
     * parentCustomId is not compared, and when several stored results match, the last one wins.
     * depth larger than the layer size throws IndexOutOfBoundsException.
     */
    private fun prefillResults(
        belmeLiaList: List<FormResultPresentation>,
        formResultInitialModel: FormResultInitialModel
    ): MutableList<FormResultPresentation> {
        val emptyResultsList = mutableListOf<FormResultPresentation>()

        for (index in 0 until formResultInitialModel.depth.toInt()) {
            val value = formResultInitialModel.topFieldsLayer[index]
            emptyResultsList.add(
                FormResultPresentation(
                    resultId = 0,
                    taskId = value.taskId,
                    formId = value.formId,
                    reportFormFieldId = value.formFieldId,
                    result = "filled",
                    depth = value.depth,
                    customId = value.customId,
                    parentCustomId = value.parentCustomId,
                    localInputType = LocalInputType.TEXT
                )
            )
        }

        belmeLiaList.forEach { formResult ->
            emptyResultsList.forEach { emptyFormResult ->
                if (emptyFormResult.taskId == formResult.taskId && emptyFormResult.formId == formResult.formId &&
                        emptyFormResult.reportFormFieldId == formResult.reportFormFieldId &&
                        emptyFormResult.depth == formResult.depth && emptyFormResult.customId == formResult.customId) {
                    emptyFormResult.resultId = formResult.resultId
                }
            }
        }
        return emptyResultsList
    }

    /**
     * Each pass builds one result per layer, with result "true" or "false" from
     * areRequiredFieldsFilled over the form one place further in formsIdsList. It copies resultIds
     * from the previous pass's list and writes each result into the matching task items. Because
     * those writes change reportBelmeLiaPresentation, the next pass can reach a different verdict.
     * With depth 2, indexOfLayer runs 0, 1, 2 and 3, so the list returned is from the fourth pass.
     */
    private fun fillResultsRecursively(
        indexOfLayer: Long,
        belmeLiaList: List<FormResultPresentation>,
        contentItems: HashMap<Long, ArrayList<CurrentTaskItemModel>>,
        formResultInitialModel: FormResultInitialModel,
        formsIdsList: List<Long>
    ): MutableList<FormResultPresentation> {

        val resultsList = mutableListOf<FormResultPresentation>()

        // A form id missing from contentItems makes the !! lookup throw NullPointerException,
        // failing the surrounding Single.
        for (index in 0 until formResultInitialModel.depth.toInt()) {
            val value = formResultInitialModel.topFieldsLayer[index]
            resultsList.add(
                FormResultPresentation(
                    resultId = 0,
                    taskId = value.taskId,
                    formId = value.formId,
                    reportFormFieldId = value.formFieldId,
                    result = areRequiredFieldsFilled(contentItems[formsIdsList[index + 1]]!!).toString(),
                    depth = value.depth,
                    customId = value.customId,
                    parentCustomId = value.parentCustomId,
                    localInputType = LocalInputType.TEXT
                )
            )
        }

        // On the first pass the stored results supply ids; on later passes the previous pass's
        // list does, so stored ids carry forward.
        belmeLiaList.forEach { formResult ->
            resultsList.forEach { result ->
                if (isSameResultPosition(formResult, result)) {
                    result.resultId = formResult.resultId
                }
            }
        }

        resultsList.forEach { result ->
            contentItems[result.formId]!!.forEach { taskItem ->
                if (taskItem.formFieldId == result.reportFormFieldId) {
                    // Replaces the item's list with a one-element list, so earlier entries on that
                    // item are dropped.
                    taskItem.reportBelmeLiaPresentation = listOf(result)
                }
            }
        }
        // Passes the filled results on to the next layer until the model's depth is exceeded
        return if (indexOfLayer <= formResultInitialModel.depth) {
            fillResultsRecursively(indexOfLayer + 1, resultsList, contentItems, formResultInitialModel, formsIdsList)
        } else {
            resultsList
        }
    }

    /**
     * Position means task, form, field, depth and customId; resultId, result text and
     * parentCustomId are ignored.
     */
    private fun isSameResultPosition(prevResult: FormResultPresentation, currentResult: FormResultPresentation): Boolean {
        return currentResult.taskId == prevResult.taskId && currentResult.formId == prevResult.formId &&
                currentResult.reportFormFieldId == prevResult.reportFormFieldId &&
                currentResult.depth == prevResult.depth && currentResult.customId == prevResult.customId
    }

    /**
     * A layer is marked when the form after it in formsIdsList has exactly one item with a
     * non-empty results list; zero or two or more such items leave it out. Stored results at a
     * marked position contribute their ids, so a stored result can appear once per matching
     * placeholder.
     */
    private fun collectIdsToDelete(
        belmeLiaList: List<FormResultPresentation>,
        contentItems: HashMap<Long, ArrayList<CurrentTaskItemModel>>,
        formResultInitialModel: FormResultInitialModel,
        formsIdsList: List<Long>
    ): MutableList<Long> {
        val emptyResultsList = mutableListOf<FormResultPresentation>()
        val ids = mutableListOf<Long>()

        val depth = formResultInitialModel.depth.toInt()

        for (i in 0 until depth) {
            if (countNonEmptyItems(contentItems[formsIdsList[i + 1]]!!) == 1L) {
                emptyResultsList.add(FormResultPresentation(
                    resultId = 0,
                    taskId = formResultInitialModel.topFieldsLayer[i].taskId,
                    formId = formResultInitialModel.topFieldsLayer[i].formId,
                    reportFormFieldId = formResultInitialModel.topFieldsLayer[i].formFieldId,
                    result = "",
                    depth = formResultInitialModel.topFieldsLayer[i].depth,
                    customId = formResultInitialModel.topFieldsLayer[i].customId,
                    parentCustomId = formResultInitialModel.topFieldsLayer[i].parentCustomId,
                    localInputType = LocalInputType.TEXT
                ))
            }
        }

        belmeLiaList.forEach { formResult ->
            emptyResultsList.forEach { emptyFormResult ->
                if (isSameResultPosition(formResult, emptyFormResult)) {
                    ids.add(formResult.resultId)
                }
            }
        }
        return ids
    }

    /**
     * Loads the forms map and stored results in parallel and gives currentBelmeLia to items of the
     * last form that match its first field. It then runs the layer recursion and appends
     * currentBelmeLia, so the emitted list ends with the current results in their given order.
     */
    private fun prepareResultsToSave(
        formsIdsList: MutableList<Long>,
        currentBelmeLia: List<FormResultPresentation>,
        fieldsIdsList: MutableList<Long>,
        formResultInitialModel: FormResultInitialModel
    ): Single<List<FormResultPresentation>> {

        val firstValue = currentTaskDataSource.getFormsByIds(formsIdsList)

        val secondValue = currentTaskDataSource.getBelmeLiaByIds(
                fieldsIdsList
        )
        // Single.zip waits for both loads, and an error in either one fails the whole Single.
        return Single.zip(firstValue, secondValue) { contentItems, belmeLiaList ->
            for (i in formsIdsList.size until 0) {
                contentItems[formsIdsList[i]] = taskResultsUseCase.prepareTaskItems(contentItems[formsIdsList[i]]!!, formResultInitialModel.topFieldsLayer[i], null, null) as ArrayList<CurrentTaskItemModel>
            }
            contentItems[formsIdsList[formsIdsList.size - 1]]?.let {
                for (currentTaskItemModel in it) {
                    // currentBelmeLia must not be empty, because element 0 is read here. Only
                    // items whose field matches the first result's field receive the whole list.
                    if (currentTaskItemModel.formFieldId == currentBelmeLia[0].reportFormFieldId) {
                        currentTaskItemModel.reportBelmeLiaPresentation = currentBelmeLia
                    }
                }
            }
            fillResultsRecursively(0, belmeLiaList, contentItems, formResultInitialModel, formsIdsList).also { resultsList_ ->
                resultsList_.addAll(currentBelmeLia)
            }
        }
    }

    /**
     * Same setup as prepareResultsToSave, but emits ids instead of results. These are ids from
     * collectIdsToDelete followed by stored ids of the current results, and the same id can appear
     * twice. Callers reach here only with a non-empty currentBelmeLia, which the read of element 0
     * needs.
     */
    private fun prepareResultIds(
        formsIdsList: MutableList<Long>,
        currentBelmeLia: List<FormResultPresentation>,
        fieldsIdsList: MutableList<Long>,
        formResultInitialModel: FormResultInitialModel
    ): Single<List<Long>> {

        val firstValue = currentTaskDataSource.getFormsByIds(formsIdsList)

        val secondValue = currentTaskDataSource.getBelmeLiaByIds(
                fieldsIdsList
        )
        return Single.zip(firstValue, secondValue) { contentItems, belmeLiaList ->
            for (i in formsIdsList.size until 0) {
                contentItems[formsIdsList[i]] = taskResultsUseCase.prepareTaskItems(contentItems[formsIdsList[i]]!!, formResultInitialModel.topFieldsLayer[i], null, null) as ArrayList<CurrentTaskItemModel>
            }
            contentItems[formsIdsList[formsIdsList.size - 1]]?.let {
                for (currentTaskItemModel in it) {
                    if (currentTaskItemModel.formFieldId == currentBelmeLia[0].reportFormFieldId) {
                        currentTaskItemModel.reportBelmeLiaPresentation = currentBelmeLia
                    }
                }
            }
            collectIdsToDelete(belmeLiaList, contentItems, formResultInitialModel, formsIdsList).also { ids ->
                currentBelmeLia.forEach { currentFormResult ->
                    if (currentFormResult.resultId != 0L) {
                        ids.add(currentFormResult.resultId)
                    }
                }
            }
        }
    }

    /**
     * Reloads forms and stored results after the preceding step has finished and runs the layer
     * recursion without assigning current results. It keeps only results that carry a stored id.
     */
    private fun zipBelmeLia(
        formsIdsList: MutableList<Long>,
        fieldsIdsList: MutableList<Long>,
        formResultInitialModel: FormResultInitialModel
    ): Single<List<FormResultPresentation>> {

        val firstValue = currentTaskDataSource.getFormsByIds(formsIdsList)

        val secondValue = currentTaskDataSource.getBelmeLiaByIds(
                fieldsIdsList
        )
        return Single.zip(firstValue, secondValue) { contentItems, belmeLiaList ->
            for (i in formsIdsList.size until 0) {
                contentItems[formsIdsList[i]] = taskResultsUseCase.prepareTaskItems(contentItems[formsIdsList[i]]!!, formResultInitialModel.topFieldsLayer[i], null, null) as ArrayList<CurrentTaskItemModel>
            }
            fillResultsRecursively(0, belmeLiaList, contentItems, formResultInitialModel, formsIdsList).filter { formResultPresentation ->
                formResultPresentation.resultId != 0L
            }
        }
    }
}
