/*
 * Loads and saves the text result of one form field. observeResultPair waits for the stored
 * result, the field's properties and a field value. It then returns the text to show, paired with
 * the screen caption, and remembers which result object later saves write into. saveText must run
 * only after that pair has been produced, because currentFormResult is lateinit and is set only in
 * buildResultPair.
 */
package forms.result

import app.db.entity.LocalInputType
import app.form.model.FormResultInitialModel
import app.form.model.FormResultPresentation
import app.form.model.NamedEntity
import app.schedule.SchedulerProvider
import app.tasks.TaskDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import io.reactivex.Single
import io.reactivex.functions.Function3

class FormResultController(val isNumber: Boolean,
                           private val formResultInitialModel: FormResultInitialModel,
                           private val saveSingleTaskResultUseCase: BelmeLiaSaver,
                           private val taskResultUseCase: TaskResultUseCase,
                           private val schedulersProvider: SchedulerProvider,
                           private val currentTaskDataSource: TaskDataSource) {

    private lateinit var currentFormResult: FormResultPresentation

    /** Whether the field takes numbers only, as the free-text presenter reads it. */
    val numeric: Boolean get() = isNumber

    fun observeResultPair(): Single<Pair<String, String>> {
        // Single.zip emits once all three sources succeed; an error from any of them fails the
        // whole pair.
        return Single.zip(
                currentTaskDataSource.getNestedBelmeLia(
                        formResultInitialModel.taskId,
                        formResultInitialModel.formId,
                        formResultInitialModel.formFieldId,
                        formResultInitialModel.depth,
                        formResultInitialModel.customId),
                currentTaskDataSource.getPropertiesByIds(formResultInitialModel.propertiesIds),
                currentTaskDataSource.getFieldValue(formResultInitialModel.formFieldId, formResultInitialModel.taskId),
                Function3<List<FormResultPresentation>, List<NamedEntity>, String, Pair<String, String>> { t1, t2, t3 ->
                    buildResultPair(t1, t2, t3)
                })
    }

    private fun buildResultPair(t1: List<FormResultPresentation>, t2: List<NamedEntity>, defaultString: String): Pair<String, String> {
        var result = ""
        // Only the first stored result is used. When none exists or its value is empty, a fresh
        // TEXT result becomes the target and the text comes from defaults. With default_value
        // properties "A" then "B" and an empty default string, the text is "B"; a default string
        // "C" wins instead. A matching property with a null description throws.
        if (t1.isEmpty() || t1[0].value.isEmpty()) {
            currentFormResult = taskResultUseCase.createEmptyResult(formResultInitialModel, LocalInputType.TEXT)
            // The last "default_value" property is used unless a non-empty default string is given
            result = t2.findLast { it.name.equals("default_value") }?.let { it.description!! }.orEmpty()
            if (defaultString.isNotEmpty()) {
                result = defaultString
            }
        } else {
            result = t1[0].value
            currentFormResult = t1[0]
        }
        return Pair(result, formResultInitialModel.screenCaption.orEmpty())
    }

    fun saveText(text: String): Single<List<Long>> {
        // The text is written into the remembered result before saving, so that object holds the
        // new value whether or not the save succeeds.
        currentFormResult.value = text
        return saveSingleTaskResultUseCase.saveFormResult(
                text,
                currentFormResult,
                formResultInitialModel)
    }
}
