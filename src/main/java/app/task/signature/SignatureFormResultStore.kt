/*
 * Loads and saves the signature result for one form field. getInitialFormState reads stored
 * results on the io scheduler and picks the first one or a new empty signature result. It loads
 * that result's bitmap if the value names one and keeps the result in shared state.
 * saveSignatureImage later writes a bitmap, puts the returned value into that same result and
 * saves it. getInitialFormState must therefore complete before saveSignatureImage runs.
 */
package app.task.signature

import app.db.entity.LocalInputType
import app.form.model.FormResultInitialModel
import app.form.model.FormResultPresentation
import app.form.model.ImageHolder
import app.schedule.SchedulerProvider
import app.tasks.FileManager
import app.tasks.TaskDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import io.reactivex.Single

class SignatureFormResultStore constructor(
        private val formResultInitialModel: FormResultInitialModel,
        private val saveSingleTaskResultUseCase: BelmeLiaSaver,
        private val taskResultUseCase: TaskResultUseCase,
        private val schedulersProvider: SchedulerProvider,
        private val imagesDataSource: FileManager,
        private val currentTaskDataSource: TaskDataSource
) {
    /**
     * Set only in getInitialFormState's map; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentFormResult: FormResultPresentation

    fun getInitialFormState(): Single<Pair<String, ImageHolder?>> =
            currentTaskDataSource.getNestedBelmeLia(formResultInitialModel.taskId,
                    formResultInitialModel.formId,
                    formResultInitialModel.formFieldId,
                    formResultInitialModel.depth,
                    formResultInitialModel.customId)
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.computation())
                    .map {
                        // Reuse a stored non-empty result, otherwise start a new signature result
                        currentFormResult = if (it.isNotEmpty() && it[0].value.isNotEmpty())
                            // Only the first entry is checked: if its value is empty, a fresh
                            // result is used even when later entries exist.
                            it[0]
                        else
                            taskResultUseCase.createEmptyResult(formResultInitialModel, LocalInputType.SIGNATURE)

                        val image: ImageHolder? = if (currentFormResult.value.isNotEmpty())
                            imagesDataSource.loadBitmap(currentFormResult.value)
                        else
                            null

                        // A missing caption becomes an empty title.
                        return@map Pair(formResultInitialModel.screenCaption ?: "", image)
                    }

    fun saveSignatureImage(image: ImageHolder): Single<List<Long>> =
            imagesDataSource.saveBitmap(image)
                    .subscribeOn(schedulersProvider.io())
                    .map {
                        // The value from saveBitmap is what getInitialFormState later hands to
                        // loadBitmap, so storing it here lets the next load find the image.
                        currentFormResult.value = it
                        currentFormResult
                    }
                    .flatMap { saveSingleTaskResultUseCase.saveFormResult(currentFormResult.value, currentFormResult, formResultInitialModel) }
}
