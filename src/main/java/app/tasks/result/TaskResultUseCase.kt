/*
 * Turns the stored answers of a task form into display rows. prepareTaskItems drives the work: it
 * narrows each item's stored results to the form instance described by a FormResultInitialModel,
 * lets expandItem fill in result text, photos and done flags and add one child row per repeatable
 * inner-form result, then fills defaults for unanswered items and sorts by sort. The class keeps
 * no state of its own; every helper mutates the CurrentTaskItemModel objects it receives.
 */
package app.tasks.result

import app.date.DateFormatter
import app.db.entity.LocalInputType
import app.form.model.CurrentTaskItemModel
import app.form.model.FormResultInitialModel
import app.form.model.FormResultPresentation
import app.tasks.FileManager
import taskdetail.FieldType
import javax.inject.Inject

class TaskResultUseCase @Inject constructor() {

    /**
     * Sets resultTextString from a property named "default_value" only when an item has no stored
     * results at all (null or empty list); unlike hasNoAnswer, a blank first value does not count.
     * Only SINGLE_CHOICE and MULTI_CHOICE turn the default's ids into option labels; every other
     * type, SINGLE_CHOICE_WITH_WEIGHT included, copies the description as is. With several
     * default_value properties the last one wins.
     */
    private fun applyDefaultValues(modelsList: MutableList<CurrentTaskItemModel?>) {
        for (taskItem in modelsList) {
            for (property in taskItem!!.reportFormPropertiesPresentation.orEmpty()) {
                if (property.name == "default_value") {
                    if ((taskItem.reportBelmeLiaPresentation == null) || taskItem.reportBelmeLiaPresentation!!.isEmpty()) {
                        if ((taskItem.taskElementType == FieldType.SINGLE_CHOICE) || (taskItem.taskElementType == FieldType.MULTI_CHOICE)) {
                            taskItem.resultTextString =
                                mapChoiceIdsToText(property.description!!, taskItem)
                            // Skips the plain-text assignment below and moves to the next
                            // property.
                            continue
                        }
                        taskItem.resultTextString = property.description!!
                    }
                }
            }
        }
    }

    /**
     * Joins every stored value with "; ", e.g. "A1" and "B2" give "A1; B2; ", trimmed to "A1; B2";
     * the result list must be non-null.
     */
    private fun buildResultText(currentTaskItemModel: CurrentTaskItemModel): String {
        var result = ""
        for (formResultPresentation in currentTaskItemModel.reportBelmeLiaPresentation!!) {
            result += formResultPresentation.value + "; "
        }
        if (result.length > 2) result = result.dropLast(2) // trim trailing separator
        return result
    }

    /**
     * Treats each stored value as an option reportId and appends that option's label, in
     * stored-result order; ids with no matching option add nothing. Example: results "3" and "5"
     * with options 3 = "Red" and 5 = "Blue" give "Red; Blue".
     */
    private fun buildSelectedChoiceText(currentTaskItemModel: CurrentTaskItemModel): String {
        var result = ""
        for (formResultPresentation in currentTaskItemModel.reportBelmeLiaPresentation!!) {
            if (currentTaskItemModel.reportFormValuesPresentation != null) {
                for (reportFormValuePresentation in currentTaskItemModel.reportFormValuesPresentation!!) {
                    if (formResultPresentation.value == reportFormValuePresentation.reportId.toString()) {
                        result += reportFormValuePresentation.value + "; "
                    }
                }
            }
        }
        if (result.length > 2) result = result.dropLast(2) // trim trailing separator
        return result
    }

    /**
     * Same lookup, but the ids come from default text split on ";" with no trimming: "3;5" yields
     * two labels, while "3; 5" yields only the label for 3, since " 5" matches no reportId.
     */
    private fun mapChoiceIdsToText(
        defaultText: String,
        currentTaskItemModel: CurrentTaskItemModel
    ): String {
        var result = ""
        for (text in defaultText.split(";")) {
            if (currentTaskItemModel.reportFormValuesPresentation != null) {
                for (reportFormValuePresentation in currentTaskItemModel.reportFormValuesPresentation!!) {
                    if (text == reportFormValuePresentation.reportId.toString()) {
                        result += reportFormValuePresentation.value + "; "
                    }
                }
            }
        }
        if (result.length > 2) result = result.dropLast(2) // trim trailing separator
        return result
    }

    /**
     * Updates one item in place and returns the extra rows it creates, which is an empty list
     * unless the item is an answered INNER_REPEATABLE_FORM. An item that hasNoAnswer is left
     * untouched. prepareTaskItems calls this after filtering, so the check sees only this
     * instance's results.
     */
    private fun expandItem(
        taskId: Long?,
        currentTaskItemModel: CurrentTaskItemModel,
        dateFormatter: DateFormatter?,
        imagesDataSource: FileManager?
    ): MutableList<CurrentTaskItemModel?> {
        val modelsList = mutableListOf<CurrentTaskItemModel?>()
        if (!hasNoAnswer(currentTaskItemModel)) {
            // Default for answered items; both inner-form branches overwrite it.
            currentTaskItemModel.isDone = true

            when (currentTaskItemModel.taskElementType) {
                // These plain types show only the first stored value; later values are ignored.
                FieldType.NUMBER ->
                    currentTaskItemModel.resultTextString =
                        currentTaskItemModel.reportBelmeLiaPresentation!![0].value

                FieldType.FREE_TEXT ->
                    currentTaskItemModel.resultTextString =
                        currentTaskItemModel.reportBelmeLiaPresentation!![0].value

                FieldType.DATE ->
                    currentTaskItemModel.resultTextString =
                        currentTaskItemModel.reportBelmeLiaPresentation!![0].value

                FieldType.TIME ->
                    currentTaskItemModel.resultTextString =
                        currentTaskItemModel.reportBelmeLiaPresentation!![0].value

                // A null dateFormatter leaves the text empty.
                FieldType.DATE_TIME ->
                    currentTaskItemModel.resultTextString = dateFormatter?.formatDateTimeDotted(
                        currentTaskItemModel.reportBelmeLiaPresentation!![0].value
                    ) ?: ""

                FieldType.SINGLE_CHOICE_WITH_WEIGHT,
                FieldType.SINGLE_CHOICE -> currentTaskItemModel.resultTextString = buildSelectedChoiceText(currentTaskItemModel)

                FieldType.MULTI_CHOICE -> currentTaskItemModel.resultTextString = buildSelectedChoiceText(currentTaskItemModel)

                // Each stored value is used as a file name; a null imagesDataSource yields an
                // empty bitmap list.
                FieldType.PHOTO -> {
                    val fileNames: List<String> = ArrayList<String>()
                    currentTaskItemModel.reportBelmeLiaPresentation?.forEach {
                        (fileNames as ArrayList<String>).add(it.value)
                    }
                    currentTaskItemModel.bitmapsList =
                        imagesDataSource?.loadBitmaps(fileNames, 256) ?: ArrayList()
                }

                FieldType.QR_BAR -> currentTaskItemModel.resultTextString = buildResultText(currentTaskItemModel)

                // Done only when the result for the given taskId holds exactly "true"; with taskId
                // null nothing matches, so the item is not done. The type then becomes
                // INNER_FORM_FILLED, so a later pass over the same model skips this branch.
                FieldType.INNER_FORM -> {
                    val foundItem = currentTaskItemModel.reportBelmeLiaPresentation?.firstOrNull{
                            taskId != null && it.taskId == taskId
                    }
                    if (foundItem != null) {
                        currentTaskItemModel.isDone = isTrueValue(foundItem)
                    } else {
                        currentTaskItemModel.isDone = false
                    }
                    currentTaskItemModel.taskElementType = FieldType.INNER_FORM_FILLED
                }

                // The parent keeps its full result list and stays not done; each child carries one
                // result and its own done flag.
                FieldType.INNER_REPEATABLE_FORM -> {
                    currentTaskItemModel.isRepeatable = true
                    currentTaskItemModel.isDone = false
                    // One child row per stored result; sort is nudged up by x+1 ulps so children
                    // follow the parent in order, and the label shows customId + 1, so customId 0
                    // reads as "Name 1".
                    for (x in 0..<currentTaskItemModel.reportBelmeLiaPresentation!!.size) {
                        modelsList.add(
                            CurrentTaskItemModel(
                                taskElementType = FieldType.INNER_FORM_FILLED,
                                sort = currentTaskItemModel.sort + (x + 1) * Math.ulp(currentTaskItemModel.sort),
                                name = currentTaskItemModel.name + " " + (currentTaskItemModel.reportBelmeLiaPresentation!![x].customId + 1).toString(),
                                description = currentTaskItemModel.description,
                                link = currentTaskItemModel.link,
                                formFieldId = currentTaskItemModel.formFieldId,
                                reportBelmeLiaPresentation = listOf(
                                    currentTaskItemModel.reportBelmeLiaPresentation!![x]
                                ),
                                reportFormValuesPresentation = currentTaskItemModel.reportFormValuesPresentation,
                                reportFormPropertiesPresentation = currentTaskItemModel.reportFormPropertiesPresentation,
                                isDone = isTrueValue(currentTaskItemModel.reportBelmeLiaPresentation!![x]),
                                isRequired = currentTaskItemModel.isRequired
                            )
                        )
                    }
                }

                else -> {}
            }
        }
        return modelsList
    }

    /**
     * Keeps results whose parentCustomId equals the initial model's customId; inner-form items are
     * matched this way rather than by the four fields in filterResultsByFields.
     */
    private fun filterResultsByForm(
        results: MutableList<FormResultPresentation>,
        formResultInitialModel: FormResultInitialModel
    ): MutableList<FormResultPresentation?> {
        val filtered = mutableListOf<FormResultPresentation?>()
        for (result in results) {
            if (result.parentCustomId == formResultInitialModel.customId) {
                filtered.add(result)
            }
        }
        return filtered
    }

    /**
     * Blank result with resultId 0 and empty value, carrying the initial model's identity fields;
     * an item holding only this counts as unanswered in hasNoAnswer.
     */
    fun createEmptyResult(
        formResultInitialModel: FormResultInitialModel,
        type: LocalInputType
    ): FormResultPresentation {
        return FormResultPresentation(
            taskId = formResultInitialModel.taskId,
            formId = formResultInitialModel.formId,
            reportFormFieldId = formResultInitialModel.formFieldId,
            value = "",
            depth = formResultInitialModel.depth,
            customId = formResultInitialModel.customId,
            resultId = 0,
            parentCustomId = formResultInitialModel.parentCustomId,
            type = type
        )
    }

    /**
     * Items are mutated in place, so the caller's models change too, and a null entry throws at
     * the !! below. The returned list is new: expansion rows first, then all originals, until the
     * sort moves each child just after its parent.
     */
    fun prepareTaskItems(
        currentTasksItem: MutableList<CurrentTaskItemModel?>,
        formResultInitialModel: FormResultInitialModel,
        dateFormatter: DateFormatter?, imagesDataSource: FileManager?, taskId: Long? = null
    ): ArrayList<CurrentTaskItemModel?> {
        val newList = mutableListOf<CurrentTaskItemModel?>()
        for (model in currentTasksItem) {
            // Branch order matters: both inner-form types match by parentCustomId, every other
            // answered type by four identity fields, and unanswered items stay unfiltered.
            // Filtering may empty the list, and expandItem then treats the item as unanswered.
            if (!hasNoAnswer(model!!) && (model.taskElementType == FieldType.INNER_FORM)) {
                val results = model.reportBelmeLiaPresentation ?: ArrayList()
                model.reportBelmeLiaPresentation =
                    filterResultsByForm(results.toMutableList(), formResultInitialModel).filterNotNull()
            } else if (!hasNoAnswer(model) && model.taskElementType != FieldType.INNER_REPEATABLE_FORM) {
                val results = model.reportBelmeLiaPresentation ?: ArrayList()
                model.reportBelmeLiaPresentation =
                    filterResultsByFields(results.toMutableList(), formResultInitialModel).filterNotNull()
            } else if (!hasNoAnswer(model) && model.taskElementType == FieldType.INNER_REPEATABLE_FORM) {
                val results = model.reportBelmeLiaPresentation ?: ArrayList()
                model.reportBelmeLiaPresentation =
                    filterResultsByForm(results.toMutableList(), formResultInitialModel).filterNotNull()
            }
            newList.addAll(expandItem(taskId, model, dateFormatter, imagesDataSource))
        }
        val modelsList = ArrayList<CurrentTaskItemModel?>()
        modelsList.addAll(newList)
        modelsList.addAll(currentTasksItem)

        applyDefaultValues(modelsList)
        // The sort is stable, so rows with equal sort values keep their merge order.
        if (modelsList.size > 1) {
            modelsList.sortWith(TaskOrderComparator())
        }
        return modelsList
    }

    /**
     * Compares only taskId, formId, depth and customId; results pass whatever their
     * reportFormFieldId or parentCustomId.
     */
    fun filterResultsByFields(
        results: List<FormResultPresentation>,
        formResultInitialModel: FormResultInitialModel
    ): MutableList<FormResultPresentation> {
        val filtered = mutableListOf<FormResultPresentation>()
        for (result in results) {
            if (result.taskId == formResultInitialModel.taskId &&
                result.formId == formResultInitialModel.formId &&
                result.depth == formResultInitialModel.depth &&
                result.customId == formResultInitialModel.customId
            ) {
                filtered.add(result)
            }
        }
        return filtered
    }

    /**
     * Only the first value is checked: results "" then "x" count as unanswered, while "x" then ""
     * count as answered.
     */
    private fun hasNoAnswer(currentTaskItemModel: CurrentTaskItemModel): Boolean {
        return currentTaskItemModel.reportBelmeLiaPresentation.isNullOrEmpty() ||
                currentTaskItemModel.reportBelmeLiaPresentation!![0].value.isEmpty()
    }

    /**
     * Exact, case-sensitive match, so "True" counts as false.
     */
    private fun isTrueValue(formResultPresentation: FormResultPresentation): Boolean {
        return formResultPresentation.value == "true"
    }

    /**
     * Ascending by sort; a null item throws at !! before compareValues runs.
     */
    class TaskOrderComparator : Comparator<CurrentTaskItemModel?> {
        override fun compare(o1: CurrentTaskItemModel?, o2: CurrentTaskItemModel?): Int {
            return compareValues(o1!!.sort, o2!!.sort)
        }
    }
}
