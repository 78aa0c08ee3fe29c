/*
 * Uploads locally stored tasks and their report form items through EpicDataSource, flagging task
 * ids as uploading in UploadingTasksTracker while work runs. Two synchronized lists hold in-flight
 * work: bufferForTasks lets updateTasks skip tasks already being sent, and bufferForReport is
 * handed to syncBufferWithMaybe and cleared when a report sync ends. syncAllTasks and
 * updateTasksAndUploadFiles upload tasks first, save the data the server returns, then sync report
 * items once NetworkMonitor reports an accepted transport. The remaining methods pass date,
 * status, assignment and deletion changes straight to the data source.
 */
package app.injection2

import android.util.Log
import app.db.entity.CurrentLocalTask
import app.form.model.CurrentReportFormResultModel
import app.localdata.TaskDetail2
import app.media.FileManager
import app.navigation.screens.NetworkMonitor
import dg.AppSettings
import app.tasks.EpicDataSource
import app.tasks.UploadingTasksTracker
import app.util3.LogBuffer
import extensions.syncBufferWithMaybe
import extensions.concatMap
import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.Collections
import javax.inject.Inject
import aldalia.com.aldalia.data.model.entities.remote.ServiceResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponseObject

class TaskUploadRepository @Inject constructor(
    private val updateTaskDataSource: EpicDataSource,
    private val watcherUploadTaskModel: UploadingTasksTracker,
    private val fileManager: FileManager,
) : TaskUploader {
    /**
     * Shared by both report syncs and cleared in the doFinally of each; the synchronized wrapper
     * makes single calls such as add, contains and clear atomic.
     */
    private val bufferForReport: MutableList<CurrentReportFormResultModel> = Collections.synchronizedList(ArrayList())
    /**
     * Tasks whose upload is in flight; updateTasks matches entries with contains, so this relies
     * on equals of CurrentLocalTask.
     */
    private val bufferForTasks: MutableList<CurrentLocalTask> = Collections.synchronizedList(ArrayList())
    /**
     * Field-injected after construction; reading it before injection throws
     * UninitializedPropertyAccessException, so fetchWhenNetworkAllowed needs an instance built by
     * the injector.
     */
    @Inject
    lateinit var networkManager: NetworkMonitor


    /**
     * Watches epic form items, ignores empty lists, waits for an accepted transport in automatic
     * mode, then syncs every item concurrently through flatMapCompletable inside the block given
     * to syncBufferWithMaybe.
     */
    fun getAllCurrentReportFormResultModel(): Completable =
        syncBufferWithMaybe(updateTaskDataSource.observeEpics()
            .filter { it.isNotEmpty() }
            .concatMap {
                fetchWhenNetworkAllowed(it, true)
            },
            bufferForReport, ReportItemIdentity) {
            val items = it.sortedWith(ReportItemIdComparator())
            // Second copy kept as the list of items still pending, so a task id is unflagged only
            // when its last item ends.
            val itemsWithProgress = it.sortedWith(ReportItemOrderComparator()).toMutableList()

            items.forEach { item ->
                watcherUploadTaskModel.updateUploadTask(item.taskId to true)
            }

            Observable.fromIterable(items)
                .doOnNext {
                    watcherUploadTaskModel.updateUploadTask(it.taskId to true)
                }
                .flatMapCompletable { item ->
                    updateTaskDataSource.syncEpicTasks(item, updateTaskDataSource, true)
                        .doOnEvent {
                            // Example: items A and B of task 5 and C of task 7; when A ends, B
                            // still has task 5 so it stays flagged, and when B ends task 5 is
                            // cleared. doOnEvent fires on completion and on error alike.
                            itemsWithProgress.remove(item)

                            // The task stays marked as uploading while another of its items is still pending
                            if (itemsWithProgress.firstOrNull { it.taskId == item.taskId } == null) {
                                watcherUploadTaskModel.updateUploadTask(item.taskId to false)
                            }
                        }

                }
        }.doFinally {

                // Runs on completion, error or disposal, so a failed sync does not leave items
                // buffered.
                bufferForReport.clear()
            }


    /**
     * An empty task list starts a detached report sync on the io scheduler and is dropped; a
     * non-empty one is uploaded with updateTasks in automatic mode and then followed by a report
     * sync through flatMap.
     */
    fun syncAllTasks(): Flowable<ServiceResponse<UpdateTasksResponseObject>> {
       return updateTaskDataSource.observeAllEpicTasks()
            .filter {
                if (it.isEmpty()) {
                    // The subscription is not kept, so this sync cannot be disposed through the
                    // returned Flowable and its errors only reach printStackTrace.
                    getAllCurrentReportFormResultModel()
                        .subscribeOn(Schedulers.io())
                        .subscribe({}, {
                            it.printStackTrace()
                        })
                    false
                } else {
                    true
                }
            }
            .flatMapMaybe {
                updateTasks(it,true)
            }
           .flatMap { service ->
               getAllCurrentReportFormResultModel().toFlowable<UpdateTasksResponseObject>()
                   .map {
                       service
                   }
           }
            .doOnError {
                it.printStackTrace()
            }
    }

    /**
     * The filtered transport value becomes a Maybe, so the list is emitted at most once; if the
     * transport is rejected the Maybe completes empty and nothing is synced for that list.
     */
    private fun fetchWhenNetworkAllowed(
        data: List<CurrentReportFormResultModel>,
        isAuto: Boolean,
    ): Maybe<List<CurrentReportFormResultModel>> {
        return networkManager
            .observeTransport()
            .filter {
                filterByNetworkState(it, isAuto)
            }
            .map {
                data
            }
    }

    // Rejects network type -1, and any type other than 1 when the sending preference is 1
    private fun filterByNetworkState(
        networkType: Int,
        isAuto: Boolean,
    ): Boolean {

            // Example: preference 1 with type 0 gives false, preference 1 with type 1 gives true,
            // any other preference with type 0 gives true; logging happens only for manual calls.
            if (networkType == -1) {
                if (!isAuto) {
                    LogBuffer.append("filterByNetworkState - false")
                }

                return false
            }

            if (AppSettings.getSendingDataPreference() == 1 && networkType != 1) {
                if (!isAuto) {
                    LogBuffer.append("filterByNetworkState - false")
                }

                return false
            }

            if (!isAuto) {
                LogBuffer.append("filterByNetworkState - true")
            }

            return true
        }

    /**
     * Wraps the task in an immutable singleton list, uploads it, saves any returned task data
     * inside switchMap and emits the same ServiceResponse; a null result or null data skips the
     * save.
     */
    override fun uploadTask(currentLocalTask: CurrentLocalTask): Flowable<ServiceResponse<UpdateTasksResponseObject>> {

        val l = Collections.singletonList(currentLocalTask)

        return updateTaskDataSource.uploadEpicTasks(l).toFlowable().switchMap {
            val updateTasksResponse = it.result

            val updateList = updateTasksResponse?.data

            updateList?.let {
                saveTasks(it)
            }

            return@switchMap Flowable.fromCallable {it}
        }
    }


    /**
     * Tasks are added to bufferForTasks when this method is called but removed only in doFinally
     * of the returned Maybe, so callers must subscribe for the buffer to be emptied.
     */
    private fun updateTasks(currentLocalTask: List<CurrentLocalTask>, isAuto: Boolean): Maybe<ServiceResponse<UpdateTasksResponseObject>> {
        if (!isAuto) {
            LogBuffer.append("updateTasks - $currentLocalTask")
        }

        val filteredList  = mutableListOf<CurrentLocalTask>()

        // Skips tasks that are already being uploaded
        for (it in currentLocalTask) {
            if(!bufferForTasks.contains(it)) {
                filteredList.add(it)
            }
        }

        return if (filteredList.isNotEmpty()) {
            bufferForTasks.addAll(filteredList)

            // Flags every id of the input list, including those skipped as already in flight.
            currentLocalTask.forEach {
                watcherUploadTaskModel.updateUploadTask(it.taskId to true)
            }

            if (!isAuto) {
                LogBuffer.append("updateTasks filtered - $currentLocalTask")
            }

            updateTaskDataSource.uploadEpicTasks(filteredList).doOnSuccess {
                if (!isAuto) {
                    LogBuffer.append("updateLocalTasks - $it")
                }

                val updateTasksResponse = it.result

                val updateList = updateTasksResponse?.data

                updateList?.let {
                    saveTasks(it)
                }
            }.doFinally {
                // Clears the flag for every input id, then releases only the tasks this call
                // added.
                currentLocalTask.forEach {
                    watcherUploadTaskModel.updateUploadTask(it.taskId to false)
                }

                bufferForTasks.removeAll(filteredList)
            }
        } else {

            if (!isAuto) {
                LogBuffer.append("updateTasks filtered - empty")
            }

            // Nothing new to send: a default ServiceResponse is emitted so flatMapMaybe still
            // receives a value.
            Maybe.just(ServiceResponse())
        }
    }

    /**
     * Manual upload for one task id: uploads its tasks, loads its forms, waits for an accepted
     * transport, syncs every item with isAuto false and records each step in LogBuffer.
     */
    fun updateTasksAndUploadFiles(taskId: Long): Completable {

        LogBuffer.append("updateTasksAndUploadFiles - $taskId")

        return syncBufferWithMaybe(updateTaskDataSource.observeEpicTasksById(taskId)
            .flatMap {
                updateTasks(it, false)
            }
            .flatMap {
                updateTaskDataSource.observeEpicForms(taskId).doOnSuccess {
                    LogBuffer.append("getAllCurrentReportFormResultModelForUpload $it")

                    return@doOnSuccess
                }
            }
            .filter {
                it.isNotEmpty()
            }
            .concatMap {
                fetchWhenNetworkAllowed(it, false)
            }
            .doOnSuccess {
                LogBuffer.append("bufferForReport - $bufferForReport")
            },
            bufferForReport, UploadItemIdentity) {
                    LogBuffer.append("concatWithFilterCompletable - $it")

                    // Pending copy used only to decide when a task id is unflagged; the items
                    // themselves are sent in their incoming order.
                    val sorted = it.sortedWith(UploadItemIdComparator()).toMutableList()

                    it.forEach {
                        watcherUploadTaskModel.updateUploadTask(it.taskId to true)
                    }

                    Observable.fromIterable(it)
                        .doOnNext {
                            watcherUploadTaskModel.updateUploadTask(it.taskId to true)
                        }
                        .flatMapCompletable { item ->
                            LogBuffer.append("uploadTaskFile - $item")
                            updateTaskDataSource.syncEpicTasks(item, updateTaskDataSource, false).doOnEvent {
                                LogBuffer.append("uploadTaskFile status - ${it?.message}")

                                sorted.remove(item)

                                if (sorted.firstOrNull {it.taskId == item.taskId } == null) {
                                    watcherUploadTaskModel.updateUploadTask(item.taskId to false)
                                }
                            }
                        }

                }
            // Writes the collected log to a file when the upload terminates
            .doOnEvent {
                LogBuffer.append("terminate - ${it?.message}")
                LogBuffer.append("============================================")
                // LogBuffer is cleared only after its content has been written, so the next upload
                // starts a fresh log.
                fileManager.writeTextFile(LogBuffer.content,"UploadFileLog", true)
                LogBuffer.clear()
                Log.d("TAG", LogBuffer.content)
            }
            .doFinally {
                bufferForReport.clear()
            }

    }

    fun deleteEpics(epicIds: List<Long>): Completable {
        return updateTaskDataSource.deleteEpics(epicIds)

    }

    fun getEpicTasks(epicId: Long): Maybe<List<TaskDetail2>> {
        return updateTaskDataSource.observeEpicDetails(epicId)
    }

    fun updateTaskEndAt(
        taskId: Long,
        endAt: String
    ) : Completable {
        return updateTaskDataSource.setEpicEndDate(taskId, endAt)
    }

    fun updateEpicStatus(epicId: Long, status: String, endAt: String): Completable {
        return updateTaskDataSource.updateEpicStatus(epicId, status, endAt)
    }

    /**
     * Copies the list into a mutable one before handing it to the data source.
     */
    fun saveTasks(updateList: List<UpdateTasksResponse>) {
        updateTaskDataSource.saveUpdatedEpics(updateList.toMutableList())
    }

    fun updateTaskSchedule(
        taskId: Long,
        startAt: String,
        endAt: String
    ) : Completable {
        return updateTaskDataSource.setEpicDates(taskId, startAt, endAt)
    }

    fun updateTaskStart(
        taskId: Long,
        startAt: String
    ) : Completable {
        return updateTaskDataSource.setEpicStartDate(taskId, startAt)
    }

    override fun assignTask(taskId: Long, assignedUser: String): Completable{
        return updateTaskDataSource.assignEpicUser(taskId, assignedUser)
    }

    fun updateTaskStatus(
        taskId: Long,
        status: String
    ) : Completable {
        return updateTaskDataSource.setEpicStatus(taskId, status)
    }

}
