/*
 * Keeps the photo paths of one form field in memory and syncs them with stored results.
 * observeBelmeLia loads results for the ids in formResultInitialModel, fills taskResults and
 * photoPaths, and maps the paths to files. removePhoto and addPhotoPath then edit photoPaths, and
 * saveResults pairs the edited paths with taskResults before passing both to BelmeLiaSaver. Both
 * lists are shared state, so observeBelmeLia should finish before saveResults for paths and
 * results to line up.
 */
package report.task

import app.db.entity.LocalInputType
import app.form.model.FormResult2
import app.form.model.FormResultInitialModel
import app.form.model.FormResultPresentation
import app.schedule.SchedulerProvider
import app.tasks.FileManager
import app.tasks.getFilesDirectory
import app.tasks.TaskDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import extensions.withUtcTimeZone
import io.reactivex.Single
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TaskPhotosManager(
        val formResultInitialModel: FormResultInitialModel,
        private val taskResultsUseCase: TaskResultUseCase,
        private val saveSingleTaskResultUseCase: BelmeLiaSaver,
        private val currentTaskDataSource: TaskDataSource,
        private val imagesDataSource: FileManager,
        private val schedulersProvider: SchedulerProvider
) {

    /**
     * Paths in display order; removePhoto positions index into this list, and saveResults pairs
     * path i with taskResults[i].
     */
    private val photoPaths: ArrayList<String> = ArrayList()

    /**
     * Replaced on each non-empty load; an empty load leaves the previous contents in place.
     */
    private var taskResults: MutableList<FormResultPresentation> = ArrayList()

    /**
     * Formats day, abbreviated month, year and 24-hour time; month names follow the default
     * locale.
     */
    private val dateFormat = SimpleDateFormat("dd.MMM.yyyy HH:mm", Locale.getDefault()).withUtcTimeZone()

    fun observeBelmeLia(): Single<List<FormResult2>> {
        return currentTaskDataSource.getNestedBelmeLia(
                formResultInitialModel.taskId,
                formResultInitialModel.formId,
                formResultInitialModel.formFieldId,
                formResultInitialModel.depth,
                formResultInitialModel.customId)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.computation())
                .map { belmeLia ->
                    photoPaths.clear()
                    // photoPaths was just cleared, so an empty load leaves no paths and emits an
                    // empty list.
                    if (belmeLia.isEmpty()) {
                        ArrayList<FormResult2>()
                    } else {
                        taskResults = taskResultsUseCase.filterResultsByFields(belmeLia, formResultInitialModel)
                        // Each result's value is taken as a photo path, keeping the same order as
                        // taskResults.
                        taskResults.forEach {
                            photoPaths.add(it.value)
                        }
                        imagesDataSource.getFileList(photoPaths)
                    }
                }
    }

    fun removePhoto(position: Int): RemovalResult {
        // With one path the list becomes empty; position must lie in 0 until size, else removeAt
        // throws IndexOutOfBoundsException, as it does on an empty list.
        return if (photoPaths.size == 1) {
            photoPaths.removeAt(position)
            RemovalResult.EMPTY
        } else {
            if (position == 0) {
                photoPaths.removeAt(position)
                RemovalResult.REMOVED_FIRST
            } else {
                photoPaths.removeAt(position)
                RemovalResult.REMOVED_ANY
            }
        }
    }

    // Existing results take the current paths; extra paths get new results, surplus results are marked for removal
    fun saveResults(): Single<List<Long>> {
        // Same list object as photoPaths, not a copy.
        val newResults = photoPaths
        val resultsForSaving = ArrayList<FormResultPresentation>()
        val resultsForRemoving = ArrayList<Long>()
        // Example: 2 results and 3 paths give paths 0 and 1 to the results and one new PHOTO
        // result for path 2. With 3 results and 1 path, result 0 gets path 0, and the ids of
        // results 1 and 2 are marked for removal but stay in taskResults.
        if (newResults.size >= taskResults.size) {
            // When taskResults is empty, 0..-1 is an empty range and nothing runs.
            for (i in 0..(taskResults.size - 1)) {
                val result = taskResults[i]
                val path = newResults[i]
                result.value = path
            }
            for (j in taskResults.size..(newResults.size - 1)) {
                val result = taskResultsUseCase.createEmptyResult(formResultInitialModel, LocalInputType.PHOTO)
                val path = newResults[j]
                result.value = path
                resultsForSaving.add(result)
            }
            // Appended so the saver receives every result, old and new.
            taskResults.addAll(resultsForSaving)
        } else {
            for (i in 0..(newResults.size - 1)) {
                val result = taskResults[i]
                val path = newResults[i]
                result.value = path
            }
            for (j in newResults.size..(taskResults.size - 1)) {
                resultsForRemoving.add(taskResults[j].resultId)
            }
        }
        // The saver gets the paths, all results including the surplus ones, and the ids to remove.
        return saveSingleTaskResultUseCase.saveBelmeLia(newResults, taskResults, resultsForRemoving, formResultInitialModel)
    }


    fun formatCurrentDate() = dateFormat.format(Date())

    fun createPhotoFile(): File? = imagesDataSource.getFilesDirectory()

    fun loadFormField(formFieldId: Long)=currentTaskDataSource.getTaskField(formFieldId)

    fun getInitialFormModel(): FormResultInitialModel = formResultInitialModel

    /**
     * Appends at the end, so on save the new path gets a new result after the existing ones.
     */
    fun addPhotoPath(path:String) {
        photoPaths.add(path)
    }
}
