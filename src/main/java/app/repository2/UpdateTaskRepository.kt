/*
 * Implements EpicDataSource by joining two local stores with the remote task API. Batch upload
 * builds one update request per local task and sends them together. It then removes tasks the
 * server reports as gone, clears the current task if it was among them, and dispatches their ids
 * before handing back the response. File upload resolves a form's file and sends it under the
 * form's server id; when the server expects no further files, it records the sync state and server
 * status, and any failure calls markTaskSynced with false. The set and assign methods write to the
 * current-task store first and then to the tasks store.
 */
package app.repository2

import app.db.entity.CurrentLocalTask
import app.db.entity.LocalInputType
import app.form.model.CurrentReportFormResultModel
import app.localdata.TaskDetail2
import notification2.EventDispatcher
import app.remote.TaskRemoteRepository
import app.tasks.EpicDataSource
import app.tasks.TaskDataSource
import app.tasks.UploadingTasksTracker
import app.tasks3.TaskListUseCase
import app.util3.LogBuffer
import app.util3.LogUtils
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Flowable
import mapper.TaskFormResultRequestMapper
import mapper.TaskStatusMapper
import aldalia.com.aldalia.data.model.entities.remote.ServiceResponse
import aldalia.com.aldalia.data.model.entities.remote.TaskBelmeLiaItemRequest
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksRequest
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponseObject
import aldalia.com.aldalia.data.model.entities.remote.UploadTaskFileResponse
import java.io.File
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UpdateTaskRepository(
    private val taskStatusMapper: TaskStatusMapper,
    private val taskUserCase: TaskRemoteRepository,
    private val taskFormResult: TaskFormResultRequestMapper,
    private val tasksLocalDataSource: TasksLocalDataSource,
    private val currentTaskDataSource: TaskDataSource,
    private val watcherUploadTaskModel: UploadingTasksTracker,
    private val tasksRemoteDataSource: TasksRemoteDataSource,
    private val removeOldTaskUserCase: TaskListUseCase,
    private val taskDeletedNotifier: EventDispatcher
) : EpicDataSource {
    /**
     * Every request is built eagerly: each task's form history is read when this method is called,
     * not on subscription, and all requests go out in one batch.
     */
    override fun uploadEpicTasks(model: List<CurrentLocalTask>): Maybe<ServiceResponse<UpdateTasksResponseObject>> {
        val items = model.map { task ->
            buildUpdateRequest(task, getTaskBelmeLia(task.taskId))
        }
        // Each response passes through removeDeletedTasks before it reaches the subscriber, so the
        // local deletions happen first.
        return taskUserCase.updateTasks(items).flatMap {
            removeDeletedTasks(it)
        }
    }

    /**
     * A task with no history yields an empty result list, so its request is still sent, with no
     * form results.
     */
    private fun getTaskBelmeLia(idTask: Long): List<TaskBelmeLiaItemRequest> {
        val currentTaskHistory = currentTaskDataSource.getTaskHistory(idTask)
        return currentTaskHistory?.let { model ->
            taskFormResult.transformAll(model)
        } ?: emptyList()
    }

    private fun buildUpdateRequest(
        model: CurrentLocalTask,
        taskResults: List<TaskBelmeLiaItemRequest>
    ): UpdateTasksRequest {
        val taskStatus = taskStatusMapper.toServerStatus(model.status)
        // Empty start and end strings are sent as null, so a blank date is left unset on the
        // request rather than sent as an empty string.
        return UpdateTasksRequest(
            model.taskId.toInt(),
            taskStatus,
            if (model.startAt.isEmpty()) null else model.startAt,
            if (model.endAt.isEmpty()) null else model.endAt,
            model.duration,
            taskResults
        )
    }

    override fun observeEpics(): Maybe<List<CurrentReportFormResultModel>> {
        return currentTaskDataSource.observeTaskForms()
    }

    override fun observeEpicDetails(epicId: Long): Maybe<List<TaskDetail2>> {
        return tasksLocalDataSource.getEpicTasks(epicId)
    }

    /**
     * Manual syncs also log to the shared LogBuffer; automatic runs write only the debug log.
     */
    override fun syncEpicTasks(forms: CurrentReportFormResultModel, updateTaskDataSource: EpicDataSource, isAuto: Boolean): Completable {
        val simpleName = UpdateTaskRepository::class.java.simpleName
        LogUtils.logDebug(simpleName, "uploadTaskFile $forms")
        if (!isAuto) LogBuffer.append("uploadTaskFile serverId - ${forms.idServer}")
        // fromCallable defers the file lookup until subscription, so an exception from getTaskFile
        // becomes an error of the returned Completable.
        return Maybe.fromCallable {
            val taskFile = tasksLocalDataSource.getTaskFile(forms.type, getUploadFileName(forms))
            if (!isAuto) LogBuffer.append("uploadTaskFile file $taskFile")
            taskFile
        }.flatMapCompletable { file ->
            forms.idServer?.toString()?.let {
                uploadTaskFileByParams(forms.taskId, it, file, isAuto)
            } ?: Completable.complete()
        }
    }
    /**
     * Nothing is written when the response carries no task id. Otherwise the sync-state write runs
     * first, and the server-status update follows only if that write succeeds.
     */
    private fun updateTaskAfterUpload(response: UploadTaskFileResponse): Completable {
        val debugTaskStatus = taskStatusMapper.fromServerStatus(response.taskStatus).name
        return response.task?.let { idTask ->
            Completable.fromAction {
                currentTaskDataSource.updateTaskSyncState(idTask.toLong(), true, debugTaskStatus)
            }.andThen(tasksLocalDataSource.updateTaskServerStatus(idTask.toLong(), debugTaskStatus).ignoreElement())
        } ?: Completable.complete()
    }

    private fun getUploadFileName(task: CurrentReportFormResultModel): String {
        // A non-text input with a non-empty value uses that value as the file name. A TEXT input,
        // or any input whose value is empty, falls back to localPatch.
        return if (task.value.length > 0 && task.type != LocalInputType.TEXT) task.value else task.localPatch
    }

    private fun handleUploadResponse(response: UploadTaskFileResponse): Completable {
        // isAnyError == true treats null as no error. Without an error, local state is updated
        // only when expectedFileCount is 0; any other count, including null, completes without
        // touching local data.
        return when {
            response.isAnyError == true -> Completable.error(Throwable(response.errorBody))
            response.expectedFileCount == 0 -> updateTaskAfterUpload(response)
            else -> Completable.complete()
        }
    }

    private fun uploadTaskFileByParams(idTask: Long, idServer: String, file: File, autoSync: Boolean): Completable {
        // The first doOnError sees only failures of the upload call itself and logs them. The
        // second, after flatMapCompletable, also catches errors from handleUploadResponse and from
        // the local updates.
        return taskUserCase.uploadTaskFile(idServer, file).doOnSuccess {
            if (!autoSync) LogBuffer.append("uploadFileTaskByParams success $it")
        }.doOnError {
            if (!autoSync) LogBuffer.append("uploadFileTaskByParams error ${it.message}")
        }.flatMapCompletable { handleUploadResponse(it) }.doOnError {
            it.printStackTrace()
            // On any failure, the task is passed to markTaskSynced with false before the error
            // reaches the subscriber.
            currentTaskDataSource.markTaskSynced(idTask, false)
        }
    }

    override fun saveUpdatedEpics(updateList: MutableList<UpdateTasksResponse>) {
        currentTaskDataSource.saveUpdatedTasks(updateList, true)
    }

    // Tasks the server reports as no longer existing are removed locally before the response is passed on.
    private fun removeDeletedTasks(data: ServiceResponse<UpdateTasksResponseObject>): Maybe<ServiceResponse<UpdateTasksResponseObject>> {
        return data.result?.data?.let { updates ->
            val deletedTaskIds = updates.filter { task -> task.isExist == false }.map { task -> task.pk?.toLong() ?: 0L }
            // The return inside let exits the method with this chain. observeOn(main) makes the
            // doOnComplete block run on the main thread, and the later observeOn(io) moves the
            // emission of data back to an io thread.
            return removeOldTaskUserCase.removeTasks(deletedTaskIds).observeOn(AndroidSchedulers.mainThread()).doOnComplete {
                // If the last task id is among the deleted ones, the current-task store is cleared
                // before listeners are told about the ids.
                if (deletedTaskIds.contains(currentTaskDataSource.getLastTaskId())) {
                    currentTaskDataSource.clearTasks()
                }
                taskDeletedNotifier.dispatchIds(deletedTaskIds)
            }.observeOn(Schedulers.io()).andThen(Maybe.just(data))
        } ?: (Maybe.just(data))
    }

    override fun observeEpicForms(taskId: Long): Maybe<List<CurrentReportFormResultModel>> {
        return currentTaskDataSource.observeFormsForTask(taskId)
    }

    override fun observeEpicTasksById(taskId: Long): Maybe<List<CurrentLocalTask>> {
        return currentTaskDataSource.observeTask(taskId)
    }

    override fun observeAllEpicTasks(): Flowable<List<CurrentLocalTask>> {
        return currentTaskDataSource.observeAllTasks()
    }

    override fun updateEpicStatus(epicId: Long, status: String, endAt: String): Completable {
        return tasksLocalDataSource.updateEpicStatusAndEndAt(epicId, status, endAt)
    }

    override fun deleteEpics(epicIds: List<Long>): Completable {
        return tasksLocalDataSource.deleteEpics(epicIds)
    }

    override fun assignEpicUser(taskId: Long, assignedUser: String): Completable {
        // andThen runs the tasks-store update only after the current-task write completes, so an
        // error in the first write skips the second; the four setters below keep the same order.
        return currentTaskDataSource.assignTask(taskId,assignedUser).andThen ( tasksLocalDataSource.updateTaskAssignee(taskId,assignedUser))
    }

    override fun setEpicStatus(taskId: Long, status: String): Completable {
        return currentTaskDataSource.setTaskStatus(taskId, status).andThen(
            tasksLocalDataSource.updateTaskStatus(taskId, status))
    }

    override fun setEpicEndDate(taskId: Long, endAt: String): Completable {
        return currentTaskDataSource.setTaskEndDate(taskId, endAt).andThen(
            tasksLocalDataSource.updateTaskEndAt(taskId, endAt))
    }

    override fun setEpicDates(taskId: Long, startAt: String, endAt: String): Completable {
        return currentTaskDataSource.setTaskDates(taskId, startAt, endAt).andThen(
            tasksLocalDataSource.updateTaskDates(taskId, startAt, endAt))
    }

    override fun setEpicStartDate(taskId: Long, startAt: String): Completable {
        return currentTaskDataSource.setTaskStartDate(taskId, startAt).andThen(
            tasksLocalDataSource.updateTaskStartAt(taskId, startAt))
    }
}
