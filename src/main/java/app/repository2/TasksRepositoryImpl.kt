/*
 * Implements the task data interface mostly by passing each call straight to the local task store,
 * the upload tracker or app preferences. Two remote sync flows, one for epics and one for tasks,
 * follow the same chain. Each asks the server for a download location, resolves it and splits it
 * into a base address and a path. It then downloads the JSON body, caches it in the app cache
 * directory, parses it with Gson and saves it to both local stores. The pending-sync flag is read
 * once per response and given to both saves, so they see the same value.
 */
package app.repository2

import app.schedule.SchedulerProvider
import app.prefs.AppPreferences
import app.tasks.TaskDataSource
import app.tasks.TaskLocalDataSource
import app.tasks.UploadingTasksTracker
import app.form.model.CurrentTaskItemModel
import app.form.model.NamedEntity
import app.form.model.ReportFormPresentation
import app.form.model.TaskModel
import app.form.model.User
import app.localdata.EpicLocal
import app.localdata.LocalRecord
import app.localdata.PersonName
import app.localdata.TaskDetail2
import app.localdata.TaskLocal
import app.util3.ValueHolder
import report.model.ReportForm
import report.model.ReportResponse2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.lang.reflect.Type
import java.net.URL
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import aldalia.com.aldalia.App
import aldalia.com.aldalia.data.model.entities.remote.GetTasksUrlRequest
import aldalia.com.aldalia.data.model.entities.remote.LoginCredentialsRequest
import aldalia.com.aldalia.data.model.entities.remote.RefreshTokenRequest
import aldalia.com.aldalia.data.model.entities.remote.SyncRemoteEpicResponse
import aldalia.com.aldalia.data.model.entities.remote.SyncRemoteResponse
import okhttp3.MultipartBody

/**
 * Holds no mutable state of its own, so every result comes from the injected sources. The
 * scheduler provider is used only by observeTaskUploads, so the other streams run on whatever
 * scheduler the caller subscribes on.
 */
class TasksRepositoryImpl(
    private val tasksLocalDataSource: TasksLocalDataSource,
    private val currentTaskDataSource: TaskDataSource,
    private val tasksRemoteDataSource: TasksRemoteDataSource,
    private val watcherUploadTaskModel: UploadingTasksTracker,
    private val downloadTaskDataSource: UrlBuilder,
    private val prefs: AppPreferences,
    private val schedulers: SchedulerProvider
) : TaskLocalDataSource {

    /**
     * Anonymous-subclass tokens keep the generic response type at runtime, so Gson can build the
     * right object; there is one per sync response shape.
     */
    class SyncEpicResponseType : TypeToken<SyncRemoteEpicResponse>()
    class SyncResponseType : TypeToken<SyncRemoteResponse>()

    override fun observeEpicTasks(epicId: Long): Flowable<List<TaskModel>> {
        return tasksLocalDataSource.getTasksByEpic(epicId)
    }

    override fun updateTaskStartDate(taskId: Long, startAt: String): Completable {
        return tasksLocalDataSource.setTaskStartAt(taskId, startAt)
    }

    override fun insertTaskStatus(taskId: Long, status: String): Single<Long> {
        return tasksLocalDataSource.updateTaskStatusAndGetId(taskId, status)
    }

    override fun observeFilteredTasks(filterValues: List<String>): Flowable<List<EpicLocal>> {
        return tasksLocalDataSource.getFilteredTasks(filterValues)
    }

    override fun observeTasks(): Flowable<List<TaskModel>> {
        return tasksLocalDataSource.getAllTasks()
    }

    override fun getTaskRecord(id: Long): Maybe<EpicLocal> {
        return tasksLocalDataSource.getTaskById(id)
    }

    override fun observeTaskForms(insideFormId: Long, taskId: Long): Flowable<List<CurrentTaskItemModel>> {
        return tasksLocalDataSource.getTaskBelmeLia(insideFormId, taskId)
    }

    override fun deleteEpicTasks(epicIds: List<Long>): Completable {
        return tasksLocalDataSource.markEpicsDeleted(epicIds)
    }

    /**
     * Looks up a person name by a string id through getAssigneeById, and returns null whenever the
     * store does.
     */
    override fun getTaskSummary(id: String): PersonName? {
        return tasksLocalDataSource.getAssigneeById(id)
    }

    override fun getTaskDetails(taskId: Long): TaskLocal? {
        return tasksLocalDataSource.getTaskInfo(taskId)
    }

    /**
     * Returns the stream from deleteTask on the local store; observeTaskStatus below returns this
     * same stream.
     */
    override fun getTaskCompletion(taskId: Long): Single<Long> {
        return tasksLocalDataSource.deleteTask(taskId)
    }

    /**
     * Returns the Long result of markTaskDeleted on the local store unchanged.
     */
    override fun getTaskStatus(taskId: Long): Single<Long> {
        return tasksLocalDataSource.markTaskDeleted(taskId)
    }

    override fun observeTaskStatus(taskId: Long) = getTaskCompletion(taskId)

    /**
     * Routes through updateTaskEndDate, which writes with updateTaskStartTime rather than
     * setTaskStartAt, which updateTaskStartDate uses.
     */
    override fun setTaskStartDate(taskId: Long, startAt: String) = updateTaskEndDate(taskId, startAt)

    /**
     * Returns the same stream as fetchEpics, called with identical arguments.
     */
    override fun observeDurations(dateFrom: String, dateTo: String, filtrationType: Int) = fetchEpics(dateFrom, dateTo, filtrationType)

    override fun getTasksByIds(taskIds: List<Long>): List<ReportForm>? {
        return tasksLocalDataSource.getTaskNotes(taskIds)
    }

    override fun observeTaskUploadStatus()
    : Observable<Pair<Long, Boolean>> {
        return watcherUploadTaskModel.observeUploadTasks()
    }

    override fun getSelectedTaskIds(): Set<Long> {
        return watcherUploadTaskModel.getUploadingTaskIds()
    }

    /**
     * Returns the user stored in preferences and does not touch the local task store.
     */
    override fun getTaskDao(): User {
        return prefs.getUserModel()
    }

    override fun observeTaskSummary(taskId: Long): Single<TaskDetail2> {
        return tasksLocalDataSource.getTaskRecord(taskId)
    }

    override fun observeReportFormFields(reportFormFieldId: Long): Single<List<ReportFormPresentation>> {
        return tasksLocalDataSource.getReportFormFields(reportFormFieldId)
    }

    override fun clearLocalTasks() {
        tasksLocalDataSource.clearLocalTasks()
    }

    override fun getPropertiesByIds(propertiesIdsList: List<Long>): Single<List<NamedEntity>> {
        return tasksLocalDataSource.getTaskPropertiesByIds(propertiesIdsList)
    }

    override fun observeTasksByIds(ids: List<Long>)
    : Maybe<List<EpicLocal>> {
        return tasksLocalDataSource.getTasksByIds(ids)
    }

    override fun getTaskById(taskId: Long): Single<TaskModel> {
        return tasksLocalDataSource.getTaskModel(taskId)
    }

    override fun observeTaskSummaryById(taskId: Long): Flowable<ValueHolder<TaskModel>> {
        return tasksLocalDataSource.observeTask(taskId)
    }

    override fun observeAllTasksWithFields(): Flowable<List<TaskModel>> {
        return tasksLocalDataSource.observeAllTasks()
    }

    override fun getTaskBelmeLia(formId: Long, taskId: Long): Single<List<CurrentTaskItemModel>> {
        return tasksLocalDataSource.getBelmeLiaByForm(formId, taskId)
    }

    override fun isTaskSaved(taskId: Long): Boolean {
        return tasksLocalDataSource.hasTask(taskId)
    }

    override fun searchTasks(textSearch: String): List<TaskModel> {
        return tasksLocalDataSource.searchTasks(textSearch)
    }

    override fun observeTaskFormFields(taskId: Long): Maybe<List<TaskModel>> {
        return tasksLocalDataSource.getTaskChildren(taskId)
    }

    override fun getFirstTask(): TaskModel? {
        return tasksLocalDataSource.getActiveTask()
    }

    /**
     * fromCallable defers the deletion until subscription and reports any thrown exception as
     * onError. No scheduler is set here, so the deletion runs on the subscriber's thread.
     */
    override fun deleteTasksByIds(taskIds: List<Long>): Completable {
        return Completable.fromCallable {
            tasksLocalDataSource.deleteTasksByIds(taskIds)
        }
    }

    override fun getTaskSummariesByIds(ids: List<String>): List<PersonName> {
        return tasksLocalDataSource.getAssigneesByIds(ids)
    }

    override fun updateTaskEndDate(taskId: Long, startAt: String): Completable {
        return tasksLocalDataSource.updateTaskStartTime(taskId, startAt)
    }

    override fun getTaskTypes(): List<LocalRecord> {
        return tasksLocalDataSource.getEpics()
    }

    override fun updateTaskStatusAndEnd(taskId: Long, status: String, endTimeTask: String): Single<Long> {
        return tasksLocalDataSource.updateTaskStatusAndEndTime(taskId, status, endTimeTask)
    }

    /**
     * Passes on the nullable result of isSyncPending, so callers must handle null as well as true
     * and false.
     */
    override fun isSyncEnabled(): Boolean? {
        return tasksLocalDataSource.isSyncPending()
    }

    override fun searchTaskSummaries(textSearch: String): List<EpicLocal> {
        return tasksLocalDataSource.searchEpics(textSearch)
    }


    override fun fetchEpics(dateFrom: String, dateTo: String, filtrationType: Int)
    : Observable<Pair<Long, Long>> {

        // A filtrationType of 0 sends dateFrom; any other value sends null, so only dateTo bounds
        // the request.
        return tasksRemoteDataSource
            .getTasksUrl(
                GetTasksUrlRequest(
                    "flat_epic",
                    if (filtrationType == 0) dateFrom else null,
                    dateTo
                )
            )
            .switchMap {
                // switchMap drops the inner fetch for an earlier location as soon as a newer one
                // arrives.
                tasksRemoteDataSource.fetchTasksUrl(it)
            }
            .map {
                val url = URL(it.url)
                val domain = "${url.protocol}://${url.authority}/"
                val path = url.file
                Pair(domain, path)
            }
            // SEND REQUEST FOR EPICS RESPONSE REGARDING OBTAINED PATH
            .flatMap {
                // Emits the raw response body as a string, which the next step both writes to disk
                // and parses.
                downloadTaskDataSource
                    .buildUrl(it.first, it.second)
            }
            // Cache the raw JSON before parsing it
            .map {
                val mGson = Gson()
                val sSyncEpicResponseType: Type =
                    SyncEpicResponseType().type
                // The body is written before parsing, so the cache file holds it even when Gson
                // later fails on it.
                val fos = File(App.instance.cacheDir?.absolutePath, "/epics.json")
                // Opening with append set to false replaces the previous epics.json on each sync
                // instead of adding to it.
                val bw = BufferedWriter(FileWriter(fos, false))
                bw.write(it)
                bw.close()
                mGson.fromJson<SyncRemoteEpicResponse>(
                    it,
                    sSyncEpicResponseType
                )
            }
            .switchMap { taskResponse ->
                val hasSyncPending: Boolean = tasksLocalDataSource.hasPendingSync()
                // Only the stream returned by the local store's save is emitted downstream. The
                // second save is called for its side effects, and its return value is discarded.
                val localSync = tasksLocalDataSource.saveSyncEpicResponse(
                    taskResponse,
                    hasSyncPending
                )
                currentTaskDataSource.saveSyncEpicResponse(
                    taskResponse,
                    hasSyncPending
                )
                localSync
            }
    }

    override fun observeTasksLoaded(): Single<Boolean> {
        val accessToken = prefs.getAccessToken()
        // The client id and secret are read from this request object and sent together with the
        // stored access token.
        val loginCredentials: LoginCredentialsRequest = RefreshTokenRequest("")
        // The device id and the fixed type value travel as multipart form fields next to the
        // credentials.
        val deviceIdPart = MultipartBody.Part.createFormData("device_id", prefs.getDeviceIdInt().toString())
        val typePart = MultipartBody.Part.createFormData("type", "firebase")
        return tasksRemoteDataSource.authenticate(
            accessToken,
            loginCredentials.clientId,
            loginCredentials.clientSecret,
            deviceIdPart,
            typePart
        )
    }

    override fun observeFilteredDurations(dateFrom: String, dateTo: String, filtrationType: Int, ids: List<Long>)
    : Observable<Pair<Long, Long>> {
        // Follows the same chain as fetchEpics, but requests flat_task data limited to the given
        // ids. It caches tasks.json and saves the parsed SyncRemoteResponse through
        // saveSyncResponse.
        return tasksRemoteDataSource
            .getTasksUrl(
                GetTasksUrlRequest(
                    "flat_task",
                    if (filtrationType == 0) dateFrom else null,
                    dateTo,
                    ids
                )
            )
            .switchMap {
                // As in fetchEpics, a newer location cancels the fetch still running for the
                // previous one.
                tasksRemoteDataSource
                    .fetchTasksUrl(it)

            }
            .map {
                // Produces the same domain and path split as in fetchEpics; the query string stays
                // in the path.
                val url = URL(it.url)
                val domain = "${url.protocol}://${url.authority}/"
                val path = url.file
                Pair(domain, path)
            }.flatMap {
                downloadTaskDataSource.buildUrl(it.first, it.second)
            }
            // Cache the raw JSON before parsing it
            .map {
                // Parsing comes after the write below, so tasks.json keeps the last body received
                // even if it cannot be parsed.
                val gson = Gson()
                val syncResponseType =
                    SyncResponseType().type
                val fos = File(App.instance.cacheDir?.absolutePath, "/tasks.json")
                val bw = BufferedWriter(FileWriter(fos, false))
                bw.write(it)
                bw.close()
                gson.fromJson<SyncRemoteResponse>(it, syncResponseType)
            }.switchMap { syncResponse ->
                val hasSync: Boolean = tasksLocalDataSource.hasPendingSync()
                // hasSync is read once above, and both stores get that value for this response.
                val localSync = tasksLocalDataSource.saveSyncResponse(syncResponse, hasSync)
                // Called for its side effects; only localSync is emitted.
                currentTaskDataSource.saveSyncResponse(syncResponse, hasSync)
                localSync
            }
            .map {
                // Runs for each emitted pair and stores the range as the caller gave it. It stores
                // dateFrom even when filtrationType is not 0 and null was sent, and it passes the
                // pair through unchanged.
                setTaskDateRange(dateFrom, dateTo)
                it
            }
    }

    /**
     * Writes the start date first and then the end date, each under its own preference key.
     */
    override fun setTaskDateRange(lastStartDate: String, lastEndDate: String) {
        prefs.setLastStartDate(lastStartDate)
        prefs.setLastEndDate(lastEndDate)
    }

    override fun observeTaskUploads(taskId: Long): Single<List<ReportResponse2>> {

        // fromCallable delays the local read until subscription, and subscribeOn moves that read
        // onto the io scheduler.
        return Single.fromCallable {
            tasksLocalDataSource.getTaskAttachments(taskId)
        }.subscribeOn(schedulers.io())

    }


}
