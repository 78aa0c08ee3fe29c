/*
 * Reads tasks, epics, report forms and properties from the local store, converts them to UI models
 * through the injected mappers, and for task lists and single tasks fills in location, contact and
 * client names with extra synchronous lookups. Status changes that need a place first ask the
 * location source for one fix, then run the store's status write inside a deferred Single or
 * Completable. Each such write gets the device id and the current timesheet id from preferences,
 * plus a callback that stores a new timesheet id back in preferences, so those preferences are
 * state shared by every status write. Sync payloads are saved in one store call, and the caller
 * gets back a pair of counts taken from the payload. The companion object holds the write helpers,
 * and each one receives the repository instance as an argument.
 */
package app.repository.task

import app.cache.TasksLocalCache
import app.dao.LocalTaskStore
import app.dao.LocationLogStore
import app.dao.TaskRepository
import app.db.entity.LocalInputType
import app.di.context.Coordinates
import app.di.context.FusedLocationSource
import app.form.model.CurrentTaskItemModel
import app.form.model.FormPropertyConnection
import app.form.model.NamedEntity
import app.form.model.ReportFormPresentation
import app.form.model.ReportFormValue as FormReportValue
import app.form.model.TaskModel
import app.form.model.TaskStatus
import app.localdata.AssetItemEntity
import app.localdata.ContactItemEntity
import app.localdata.EpicLocal
import app.localdata.LocalRecord
import app.localdata.TaskLocal
import app.media.FileManager
import app.model.TaskRequirement
import app.prefs.AppPreferences
import app.repository2.TasksLocalDataSource
import app.reportdata.Connection
import app.reportdata.ReportFormValue
import app.report.form.ReportTemplate
import app.util3.ValueHolder
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import mapper.EpicMapper
import mapper.ReportFormMapper2 as ReportFormMapper
import mapper.SyncResponseMapper
import mapper.TaskDomainToUiMapper
import mapper.TaskStatusMapper
import mapper.UserMapper
import report.model.ReportForm
import report.model.ReportFormField
import report.model.ReportResponse2
import taskdetail.FieldType
import java.io.File
import java.util.Locale
import aldalia.com.aldalia.data.model.entities.remote.SyncRemoteEpicResponse
import aldalia.com.aldalia.data.model.entities.remote.SyncRemoteResponse
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldType

/**
 * Most reads and writes go through tasksDao. Status writes also depend on fusedLocationManager,
 * prefs and taskStatusMapper, and report-form connections are resolved through currentTaskDao.
 */
class TaskRepositoryImpl(
    private val tasksDao: LocalTaskStore,
    private val tasksLocalCache: TasksLocalCache,
    private val reportFormMapper: ReportFormMapper,
    private val fileManager: FileManager,
    private val currentTaskDao: TaskRepository,
    private val syncRemoteResponseMapper: SyncResponseMapper,
    private val epicRemoteMapper: EpicMapper,
    private val taskEntityMapper: TaskDomainToUiMapper,
    private val profileRemoteMapper: UserMapper,
    private val fusedLocationManager: FusedLocationSource,
    private val prefs: AppPreferences,
    private val timeSheetDao: LocationLogStore,
    private val taskStatusMapper: TaskStatusMapper,
) : TasksLocalDataSource {

    /**
     * Every emission of the epic's tasks is mapped and then enriched on the thread that emits it,
     * and enrichment runs several blocking store lookups for each task.
     */
    override fun getTasksByEpic(epicId: Long): Flowable<List<TaskModel>> =
        tasksDao.observeEpicTasks(epicId).map { data ->
            enrichTasksAfterSync(data)
        }

    override fun changeTaskStatus(taskId: Long, status: String) = updateTaskStatusAndGetId(taskId, status)

    /**
     * The location is requested once per subscription. The store write runs only after a location
     * arrives, so a location error ends the Single without writing anything. The emitted Long is
     * whatever pauseTaskStatus returns.
     */
    override fun updateTaskStatusAndGetId(taskId: Long, status: String): Single<Long> {
        return fusedLocationManager.singleLocation().flatMap { coordinates ->
            deferStatusUpdate(this, taskId, status, coordinates)
        }
    }

    /**
     * Runs the same map-and-enrich steps as getTasksByEpic, but on the stream of pending tasks.
     */
    override fun getAllTasks() = tasksDao.observePendingTasks()
        .map { data -> enrichTasksList(data) }

    /**
     * insideFormId picks which forms to load, while taskId is used only to resolve the field
     * connections inside mapReportForms.
     */
    override fun getTaskBelmeLia(insideFormId: Long, taskId: Long): Flowable<List<CurrentTaskItemModel>> {
        return tasksDao.observeFormsByTaskId(insideFormId).map { localForms ->
            mapReportForms(taskId, localForms)
        }
    }


    /**
     * Delegates to the toFieldType extension on the remote field type.
     */
    private fun mapFieldType(reportFormField: ReportFormFieldType) = reportFormField.toFieldType()

    override fun deleteTask(taskId: Long): Single<Long> {
        return fusedLocationManager.singleLocation().flatMap { location ->
            deferResumeTask(this, taskId, location)
        }
    }

    override fun markTaskDeleted(taskId: Long): Single<Long> {
        return fusedLocationManager.singleLocation().flatMap { location ->
            deferPauseTask(this, taskId, location)
        }
    }

    /**
     * The store may return null, and that becomes an empty list, so callers get a non-null list.
     */
    override fun getEpicSummaries(list: List<Long>): List<AssetItemEntity> =
        tasksDao.getAssetsByIds(list) ?: emptyList()

    override fun getTaskSummaries(list: List<Long>): List<ContactItemEntity> =
        tasksDao.getContactsByIds(list) ?: emptyList()

    /**
     * Uses the same location-then-write flow as updateTaskStatusAndGetId, with the caller's status
     * string passed straight to pauseTaskStatus.
     */
    override fun updateTaskServerStatus(taskId: Long, status: String): Single<Long> {
        return fusedLocationManager.singleLocation().flatMap { location ->
            deferStatusChange(this, taskId, status, location)
        }
    }

    /**
     * Changes each TaskModel in place and returns the same list instance, so callers holding the
     * input list see the new values. On entry, locationText must hold a numeric location id,
     * because it is parsed and then overwritten.
     */
    fun enrichTasks(data: List<TaskModel>): List<TaskModel> {
        data.forEach { task ->
            val taskLocation = tasksDao.getLocationById(task.locationText.toLong())
            // A null contacts list skips the lookup, so contactsNameList ends up null instead of
            // empty.
            val assets = task.contacts?.let { tasksDao.getContactsByIds(it) }
            val client = taskLocation?.let { tasksDao.getClientById(it.client) }

            // When no location row is found, locationId becomes null and the address and name
            // become empty strings. The original numeric id is lost.
            task.locationId = taskLocation?.id
            task.locationText = taskLocation?.rawAddress ?: ""
            task.locationName = taskLocation?.name ?: ""
            // A missing contact name turns into an empty string, so the list has one entry for
            // each contact the store returned.
            task.contactsNameList = assets?.map { it.fullName ?: "" } as ArrayList<String>?

            taskLocation?.client?.let { clientId ->
                task.clientId = clientId
                task.client = client?.name ?: ""
            }
        }
        return data
    }

    /**
     * Does the same steps as one iteration of enrichTasks, for a single model, with the same
     * numeric locationText precondition and the same in-place change.
     */
    fun enrichTask(data: TaskModel): TaskModel {
        val taskLocation = tasksDao.getLocationById(data.locationText.toLong())
        val assets = data.contacts?.let { tasksDao.getContactsByIds(it) }
        val client = taskLocation?.let { tasksDao.getClientById(it.client) }

        data.locationId = taskLocation?.id
        data.locationText = taskLocation?.rawAddress ?: ""
        data.locationName = taskLocation?.name ?: ""
        data.contactsNameList = assets?.map { it.fullName ?: "" } as ArrayList<String>?

        taskLocation?.client?.let { clientId ->
            data.clientId = clientId
            data.client = client?.name ?: ""
        }
        return data
    }

    /**
     * Each emitted list of option fields goes through the stored-field overload of
     * mapReportFormFields, and any null element or required null field there throws.
     */
    override fun getReportFormFields(reportFormFieldId: Long): Single<List<ReportFormPresentation>> {
        return tasksDao.observeFormOptionsByField(reportFormFieldId)
            .map { formFields ->
                mapReportFormFields(formFields)
            }
    }

    /**
     * Output follows the order the store returns the properties in. No filtering against
     * propertiesIdsList happens here.
     */
    override fun getTaskPropertiesByIds(propertiesIdsList: List<Long>): Single<List<NamedEntity>> {
        return tasksDao.observePropertiesByIds(propertiesIdsList).map { properties ->
            mapPropertiesToPresentation(properties)
        }
    }

    /**
     * fromCallable defers the lookup until subscription. A missing task makes the non-null
     * assertion in loadLocalTask throw, and that exception reaches the subscriber as onError.
     */
    override fun getTaskModel(taskId: Long): Single<TaskModel> {
        return Single.fromCallable {
            loadLocalTask(taskId)
        }.map { localTask ->
            mapTask(localTask)
        }.map { task ->
            enrichTaskDetail(task)
        }
    }

    /**
     * Every emission scans the whole active-task list for taskId. The result is wrapped in
     * ValueHolder because RxJava 2 does not accept null from map, so a task that is not present
     * yields an empty holder instead of an error.
     */
    override fun observeTask(taskId: Long): Flowable<ValueHolder<TaskModel>> {
        return tasksDao.observeActiveTasks()
            .map { items -> findTaskById(taskId, items) }
            .map { localTask -> mapOptionalTask(localTask) }
            .map { task -> enrichOptionalTask(task) }
    }

    /**
     * Tasks of the epic are mapped without enrichment, so locationText keeps whatever the mapper
     * produced. This is the only method here that sets a scheduler (io); the others run wherever
     * the caller subscribes.
     */
    override fun getTaskChildren(taskId: Long): Maybe<List<TaskModel>> =
        tasksDao.observeTasksOfEpic(taskId)
            .map { tasks -> mapLocalTasksForRemarks(tasks) }
            .subscribeOn(Schedulers.io())

    /**
     * Each emission of open tasks is mapped and enriched, with blocking lookups for each task, as
     * in getAllTasks.
     */
    override fun observeAllTasks(): Flowable<List<TaskModel>> =
        tasksDao.observeOpenTasks()
            .map { items -> mapAndEnrichTasks(items) }

    /**
     * Same item building as getTaskBelmeLia, but forms are looked up by form id instead of task
     * id.
     */
    override fun getBelmeLiaByForm(
        formId: Long,
        taskId: Long
    ): Single<List<CurrentTaskItemModel>> =
        tasksDao.observeFormsByFormId(formId).map { localForms ->
            mapReportFormsFromBlocks(taskId, localForms)
        }

    /**
     * The search text is wrapped in % on both sides before it reaches the store, so a search for
     * "pump" is sent as "%pump%". The results are mapped and enriched synchronously on the calling
     * thread.
     */
    override fun searchTasks(textSearch: String): List<TaskModel> {
        return enrichTasks(mapLocalTasks(tasksDao.getTasksBySearch("%$textSearch%")))
    }

    /**
     * Looks up the single task whose status equals the IN_PROGRESS name. With no match, this
     * returns null without calling the mapper.
     */
    override fun getActiveTask(): TaskModel? {
        val task = tasksDao.getTaskByStatus(TaskStatus.IN_PROGRESS.name)
        return if (task != null) enrichTask(taskEntityMapper.transform(task)) else null
    }

    /**
     * flatMapCompletable discards the store result. The start write runs only after a location fix
     * and marks the task IN_PROGRESS with the given start time.
     */
    override fun updateTaskStartTime(taskId: Long, startAt: String): Completable {
        return fusedLocationManager.singleLocation().flatMapCompletable { coordinates ->
            startTaskDeferred(this, taskId, startAt, coordinates)
        }
    }

    /**
     * The same flow as updateTaskStatusAndGetId, with the end time also passed to pauseTaskStatus.
     */
    override fun updateTaskStatusAndEndTime(
        taskId: Long,
        status: String,
        endTimeTask: String
    ): Single<Long> {
        return fusedLocationManager.singleLocation().flatMap { location ->
            deferStatusEndUpdate(this, taskId, status, endTimeTask, location)
        }
    }

    override fun getEpicTasks(epicId: Long) = tasksDao.observeEpicLinks(epicId)

    override fun updateEpicStatusAndEndAt(
        epicId: Long,
        status: String,
        endAt: String
    ): Completable {
        // fromAction defers the write until subscription, and each subscription repeats it.
        return Completable.fromAction {
            saveTaskStatusEnd(this, epicId, status, endAt)
        }
    }

    override fun deleteEpics(epicIds: List<Long>): Completable {
        return Completable.fromAction {
            deleteEpicTasksLocal(this, epicIds)
        }
    }

    override fun setTaskStartAt(taskId: Long, startAt: String): Completable {
        // The callable returns Unit, which Completable ignores. Only completion or an error
        // reaches the subscriber.
        return Completable.fromCallable {
            saveTaskInProgress(this, taskId, startAt)
        }
    }

    override fun getFilteredTasks(filterValues: List<String>) =
        tasksDao.observeEpicsByFilters(filterValues)

    override fun getTaskById(id: Long) = tasksDao.observeEpicById(id)

    override fun markEpicsDeleted(epicIds: List<Long>): Completable {
        return Completable.fromAction {
            deleteEpicsLocal(this, epicIds)
        }
    }

    override fun getAssigneeById(id: String) = tasksDao.getProfileById(id)

    override fun getTaskInfo(taskId: Long): TaskLocal? = tasksDao.getTaskById(taskId)

    /**
     * Every element returned by the store must be non-null, or the non-null assertion throws while
     * the list is being mapped.
     */
    override fun getTaskNotes(taskIds: List<Long>): List<ReportForm> =
        tasksDao.getFormsByTaskIds(taskIds).map { it!!.toReportForm() }

    /**
     * Each emitted link is converted with withOwnAssets before it reaches the caller.
     */
    override fun getTaskRecord(taskId: Long) = tasksDao.observeEpicLink(taskId).map { it.withOwnAssets() }

    override fun saveSyncEpicResponse(
        syncRemote: SyncRemoteEpicResponse,
        hasTasks: Boolean
    ): Observable<Pair<Long, Long>> =
        Observable.fromCallable {
            // The whole sync save runs when the Observable is subscribed, and it emits a single
            // pair of counts.
            syncEpicsAndTasks(this, syncRemote, hasTasks)
        }

    /**
     * True as soon as the store counts at least one task.
     */
    override fun hasLocalTasks(): Boolean = tasksDao.countTasks() > 0L

    override fun updateTaskAssignee(taskId: Long, assignedUser: String): Completable {
        return Completable.fromAction {
            saveAssignedUser(this, taskId, assignedUser)
        }
    }

    override fun updateTaskStatus(taskId: Long, status: String): Completable {
        return Completable.fromAction {
            saveTaskStatus(this, taskId, status)
        }
    }

    override fun updateTaskDates(taskId: Long, startAt: String, endAt: String): Completable {
        return Completable.fromAction {
            saveTaskDates(this, taskId, startAt, endAt)
        }
    }

    override fun updateTaskEndAt(taskId: Long, endAt: String): Completable {
        return Completable.fromAction {
            saveTaskEndTime(this, taskId, endAt)
        }
    }

    /**
     * Clears the local cache object only; tasksDao is not touched here.
     */
    override fun clearLocalTasks() = tasksLocalCache.clear()

    override fun updateTaskStartAt(taskId: Long, startAt: String): Completable {
        return Completable.fromAction {
            saveTaskStartTime(this, taskId, startAt)
        }
    }

    override fun getTasksByIds(ids: List<Long>): Maybe<List<EpicLocal>> =
        tasksDao.observeEpicsByIds(ids)

    override fun hasTask(idTasks: Long): Boolean = tasksDao.deleteTaskById(idTasks) > 0

    /**
     * Same shape as saveSyncEpicResponse, but there are no epics or profiles to save, only the
     * transformed task response.
     */
    override fun saveSyncResponse(
        syncRemote: SyncRemoteResponse,
        hasTasks: Boolean
    ): Observable<Pair<Long, Long>> = Observable.fromCallable {
        syncTasksLocal(this, syncRemote, hasTasks)
    }

    override fun deleteTasksByIds(idTasks: List<Long>) = tasksDao.deleteTasksByIds(idTasks)

    override fun getAssigneesByIds(ids: List<String>) = tasksDao.getAssigneesByIds(ids)

    override fun getEpics() = tasksDao.getAllProperties()

    /**
     * Passes the cache's nullable answer through unchanged, so null means the cache has no value.
     */
    override fun isSyncPending(): Boolean? = tasksLocalCache.isSyncPending()

    /**
     * Looks the task up again for each field row, so n fields cost n extra task queries. A null
     * field row throws.
     */
    override fun getTaskAttachments(taskId: Long): List<ReportResponse2> =
        tasksDao.getFormFieldsByTask(taskId).map { it!!.toReportResponse(taskId, tasksDao.getTaskById(taskId)) }

    /**
     * Wraps the search text in % on both sides, like searchTasks, but returns the stored epics
     * without mapping.
     */
    override fun searchEpics(textSearch: String): List<EpicLocal> =
        tasksDao.getEpicsBySearch("%$textSearch%")

    /**
     * The type name is lowercased with the device's default locale to form the lookup key. The
     * non-null assertion throws when no matching file exists.
     */
    override fun getTaskFile(type: LocalInputType, name: String): File =
        fileManager.findFileByType(type.name.lowercase(Locale.getDefault()), name)!!


    /**
     * Copies each stored value into the form-model type field by field. A null input list gives an
     * empty list, never null.
     */
    private fun mapFormValues(currentReportFormValues: List<ReportFormValue>?): List<FormReportValue> {
        val result = mutableListOf<FormReportValue>()
        currentReportFormValues?.let {
            currentReportFormValues.forEach { mapped ->
                result.add(
                    FormReportValue(
                        reportId = mapped.reportId,
                        reportFormFieldId = mapped.reportFormFieldId,
                        value = mapped.value,
                        sort = mapped.sort,
                        createdAt = mapped.createdAt,
                        updatedAt = mapped.updatedAt,
                        isActive = mapped.isActive
                    )
                )
            }
        }
        return result
    }

    /**
     * With hasTasks false, the mapper is asked explicitly for a result flagged as having no tasks.
     */
    private fun transformSyncResponse(
        syncRemote: SyncRemoteResponse,
        hasTasks: Boolean
    ) = if (hasTasks) {
        syncRemoteResponseMapper.transform(syncRemote)
    } else {
        syncRemoteResponseMapper.transformWithTaskFlag(syncRemote, false)
    }

    // Timesheet stays on unless the product setting says otherwise
    private fun isTimesheetEnabled(): Boolean {
        val item = prefs.getProducts().find { it.name == "employee_timesheet" }
        // A missing product entry defaults to "true". String.toBoolean ignores case, so "TRUE"
        // gives true, while "yes" or "1" gives false.
        return (item?.value ?: "true").toBoolean()
    }

    /**
     * A null connection list or a null taskId yields an empty list. Otherwise each connection
     * costs one resolveFieldValue lookup for its field and this task.
     */
    private fun mapConnections(
        connections: List<Connection>?,
        taskId: Long?
    ): List<FormPropertyConnection> {
        val mappedConnections = mutableListOf<FormPropertyConnection>()
        connections?.forEach { connection ->
            taskId?.let {
                mappedConnections.add(
                    FormPropertyConnection(
                        taskId,
                        connection.formFieldId,
                        currentTaskDao.resolveFieldValue(connection.formFieldId, taskId)
                    )
                )
            }
        }
        return mappedConnections
    }

    /**
     * Output order follows propertiesIds. An id with no matching record is dropped, and a repeated
     * id produces repeated entries. For ids [3,1] with records 1 and 3, the result is [3,1].
     */
    private fun mapProperties(
        propertiesIds: List<Long>,
        properties: List<LocalRecord>
    ): List<NamedEntity> {
        val mappedProperties = mutableListOf<NamedEntity>()
        propertiesIds.forEach { propertyId ->
            properties.forEach { epicLocal ->
                if (propertyId == epicLocal.id) {
                    mappedProperties += NamedEntity(
                        id = epicLocal.id,
                        name = epicLocal.name,
                        description = epicLocal.description,
                        createdAt = epicLocal.createdAt,
                        updatedAt = epicLocal.updatedAt,
                        isActive = epicLocal.isActive
                    )
                }
            }
        }
        return mappedProperties
    }

    /**
     * Flattens every field of every page of every form into one list of items. A null pages or
     * fields list skips that level, and the order of items follows form, then page, then field.
     */
    private fun mapReportFormsFromBlocks(
        taskId: Long,
        forms: List<ReportForm>
    ): List<CurrentTaskItemModel> {
        val items = mutableListOf<CurrentTaskItemModel>()
        // All properties are loaded once per call and shared by every field, instead of being
        // queried for each field.
        val allProperties = tasksDao.getAllProperties()
        forms.forEach { form ->
            form.pages?.let { pages ->
                pages.forEach { page ->
                    page.fields?.let { fields ->
                        fields.forEach { reportFormField ->
                            var isRequired = false
                            val sections = reportFormField.sections
                            // A field is required if any of its sections has the REQUIRED level.
                            // One such section is enough, whatever the other levels are.
                            if (!sections.isNullOrEmpty()) {
                                sections.forEach { section ->
                                    if (section.level == TaskRequirement.REQUIRED.level) {
                                        isRequired = true
                                    }
                                }
                            }
                            // type, parentId, label and fieldId must be non-null, or the non-null
                            // assertions throw and the whole emission fails. parentId is widened
                            // to Double for the item.
                            items += CurrentTaskItemModel(
                                fieldType = mapFieldType(reportFormField.type!!),
                                parentId = reportFormField.parentId!!.toDouble(),
                                label = reportFormField.label!!,
                                hint = reportFormField.hint,
                                defaultValue = reportFormField.defaultValue,
                                fieldId = reportFormField.fieldId!!,
                                results = ArrayList(),
                                options = mapFormValues(reportFormField.options ?: ArrayList()),
                                selectedProperties = mapProperties(
                                    reportFormField.selectedIds ?: ArrayList(),
                                    allProperties
                                ),
                                isRequired = isRequired,
                                connections = mapConnections(
                                    reportFormField.sections,
                                    taskId
                                )
                            )
                        }
                    }
                }
            }
        }
        return items
    }

    /**
     * Builds items with exactly the same steps as mapReportFormsFromBlocks. The two differ only in
     * which store query supplies the forms.
     */
    private fun mapReportForms(
        taskId: Long,
        forms: List<ReportForm>
    ): List<CurrentTaskItemModel> {
        val items = mutableListOf<CurrentTaskItemModel>()
        val allProperties = tasksDao.getAllProperties()
        forms.forEach { form ->
            form.pages?.let { pages ->
                pages.forEach { page ->
                    page.fields?.let { fields ->
                        fields.forEach { reportFormField ->
                            var isRequired = false
                            val sections = reportFormField.sections
                            if (!sections.isNullOrEmpty()) {
                                sections.forEach { section ->
                                    if (section.level == TaskRequirement.REQUIRED.level) {
                                        isRequired = true
                                    }
                                }
                            }
                            items += CurrentTaskItemModel(
                                fieldType = mapFieldType(reportFormField.type!!),
                                parentId = reportFormField.parentId!!.toDouble(),
                                label = reportFormField.label!!,
                                hint = reportFormField.hint,
                                defaultValue = reportFormField.defaultValue,
                                fieldId = reportFormField.fieldId!!,
                                results = ArrayList(),
                                options = mapFormValues(reportFormField.options ?: ArrayList()),
                                selectedProperties = mapProperties(
                                    reportFormField.selectedIds ?: ArrayList(),
                                    allProperties
                                ),
                                isRequired = isRequired,
                                connections = mapConnections(
                                    reportFormField.sections,
                                    taskId
                                )
                            )
                        }
                    }
                }
            }
        }
        return items
    }
    /**
     * Converts every record with no filtering or reordering.
     */
    private fun mapPropertiesToPresentation(properties: List<LocalRecord>): List<NamedEntity> {
        val propertiesList = mutableListOf<NamedEntity>()
        properties.forEach { property ->
            propertiesList += toPropertyPresentation(property)
        }
        return propertiesList
    }

    private fun toPropertyPresentation(property: LocalRecord): NamedEntity {
        return NamedEntity(
            id = property.id,
            name = property.name,
            description = property.description,
            createdAt = property.createdAt,
            updatedAt = property.updatedAt,
            isActive = property.isActive
        )
    }

    private fun mapLocalTasks(
        localTasks: List<TaskLocal>
    ): List<TaskModel> {
        return taskEntityMapper.transformAll(localTasks)
    }

    /**
     * Every field needs a non-null fieldId, label, type, parentId, sortOrder, description, title
     * and required flag. Any null throws and fails the whole list.
     */
    private fun mapReportFormFields(formFields: List<ReportFormField>): List<ReportFormPresentation> {
        val mappedFormFields = mutableListOf<ReportFormPresentation>()
        formFields.forEach { formField ->
            mappedFormFields.add(
                formField.fieldId?.let {
                    ReportFormPresentation(
                        id = it,
                        label = formField.label!!,
                        hint = formField.hint,
                        type = formField.type!!,
                        parentId = formField.parentId!!,
                        sort = formField.sortOrder!!,
                        defaultValue = formField.description!!,
                        options = formField.title!!,
                        isRequired = formField.required!!,
                        optiono = mapFormValues(formField.options),
                        results = ArrayList()
                    )
                }!!
            )
        }
        return mappedFormFields
    }

    /**
     * The JvmName is needed because this overload and the one above both erase to the same JVM
     * signature (a List parameter). Kotlin picks between them by element type at compile time.
     */
    @JvmName("mapStoredFormFields")
    private fun mapReportFormFields(formFields: List<app.report.form.ReportFormField?>) =
        mapReportFormFields(formFields.map { it!!.toReportFormField() })

    /**
     * Each stored template must be non-null. It is converted to a ReportForm and then passed to
     * the overload that builds items.
     */
    @JvmName("mapStoredForms")
    private fun mapReportForms(taskId: Long, forms: List<ReportTemplate?>) =
        mapReportForms(taskId, forms.map { it!!.toReportForm() })

    @JvmName("mapStoredFormsFromBlocks")
    private fun mapReportFormsFromBlocks(taskId: Long, forms: List<ReportTemplate?>) =
        mapReportFormsFromBlocks(taskId, forms.map { it!!.toReportForm() })

    /**
     * The non-null assertion turns a missing task into a NullPointerException.
     */
    private fun loadLocalTask(taskId: Long): TaskLocal =
        tasksDao.getTaskById(taskId)!!

    private fun mapTask(localTask: TaskLocal): TaskModel =
        taskEntityMapper.transform(localTask)

    private fun enrichTaskDetail(task: TaskModel): TaskModel =
        enrichTask(task)

    /**
     * Matches on taskId. When several entries share the id, the first one in list order wins.
     */
    private fun findTaskById(taskId: Long, items: List<TaskLocal>): ValueHolder<TaskLocal> =
        ValueHolder(items.find { it.taskId == taskId })

    /**
     * An empty holder stays empty, and the mapper runs only when a task is present.
     */
    private fun mapOptionalTask(holder: ValueHolder<TaskLocal>): ValueHolder<TaskModel> =
        ValueHolder(holder.getOrNull()?.let { taskEntityMapper.transform(it) })

    /**
     * The same in-place enrichment as enrichTask, skipped for an empty holder.
     */
    private fun enrichOptionalTask(holder: ValueHolder<TaskModel>): ValueHolder<TaskModel> =
        ValueHolder(holder.getOrNull()?.let { enrichTask(it) })

    private fun mapLocalTasksForRemarks(localTasks: List<TaskLocal>): List<TaskModel> =
        mapLocalTasks(localTasks)

    private fun mapAndEnrichTasks(localTasks: List<TaskLocal>): List<TaskModel> =
        enrichTasks(taskEntityMapper.transformAll(localTasks))

    private fun enrichTasksList(data: List<TaskLocal>): List<TaskModel> =
        enrichTasks(taskEntityMapper.transformAll(data))

    private fun enrichTasksAfterSync(data: List<TaskLocal>): List<TaskModel> =
        enrichTasks(taskEntityMapper.transformAll(data))

    /**
     * These helpers live in the companion, so they receive the repository explicitly. Being in the
     * same class, they can still reach its private fields such as tasksDao and prefs.
     */
    companion object {
        // The store write is deferred until subscription, so it runs once for each subscriber to
        // the Completable.
        private fun startTaskDeferred(
            tasksRepository: TaskRepositoryImpl,
            taskId: Long,
            startAt: String,
            coordinates: Coordinates
        ) = Completable.fromCallable {
            startTaskLocal(tasksRepository, taskId, coordinates, startAt)
        }

        private fun startTaskLocal(
            tasksLocalDataSource: TaskRepositoryImpl,
            taskId: Long,
            coordinates: Coordinates,
            startAt: String
        ) {
            // prefs is read for the timesheet id before the call, and the callback writes back any
            // new id the store hands it. Later status writes read that updated value. A missing
            // device id is sent as an empty string.
            tasksLocalDataSource.tasksDao.changeTaskStatus(
                mapper = tasksLocalDataSource.taskStatusMapper,
                taskId = taskId, status = TaskStatus.IN_PROGRESS.name,
                deviceId = tasksLocalDataSource.prefs.getDeviceId() ?: "", coordinates = coordinates,
                startAt = startAt,
                timesheetId = tasksLocalDataSource.prefs.getTimeSheetDayStatus(),
                isTimesheetOn =  tasksLocalDataSource.isTimesheetEnabled(),
                updateTimesheetIdLocal = { id ->
                    tasksLocalDataSource.prefs.setTimeSheetDayStatus(id)
                })
        }

        // Passes the caller's status and the current timesheet state to pauseTaskStatus and
        // returns that call's Long result.
        private fun updateStatusLocal(
            tasksRepository: TaskRepositoryImpl,
            taskId: Long,
            status: String,
            coordinates: Coordinates
        ): Long {
            return tasksRepository.tasksDao.pauseTaskStatus(
                mapper = tasksRepository.taskStatusMapper,
                taskId = taskId,
                status = status,
                deviceId = tasksRepository.prefs.getDeviceId() ?: "",
                coordinates = coordinates,
                timesheetId = tasksRepository.prefs.getTimeSheetDayStatus(),
                isTimesheetOn = tasksRepository.isTimesheetEnabled(),
                updateTimesheetIdLocal = { id ->
                    tasksRepository.prefs.setTimeSheetDayStatus(id)
                })
        }

        // The same arguments as updateStatusLocal, reached from updateTaskServerStatus.
        private fun updateStatusDirect(
            tasksRepository: TaskRepositoryImpl,
            taskId: Long,
            status: String,
            coordinates: Coordinates
        ): Long = tasksRepository.tasksDao.pauseTaskStatus(
            mapper = tasksRepository.taskStatusMapper,
            taskId = taskId,
            status = status,
            deviceId = tasksRepository.prefs.getDeviceId() ?: "",
            coordinates = coordinates,
            timesheetId = tasksRepository.prefs.getTimeSheetDayStatus(),
            isTimesheetOn = tasksRepository.isTimesheetEnabled(),
            updateTimesheetIdLocal = { id ->
                tasksRepository.prefs.setTimeSheetDayStatus(
                    id
                )
            })

        // Like updateStatusDirect, but it also passes the end time so the store can record it
        // together with the status.
        private fun updateStatusWithEnd(
            tasksRepository: TaskRepositoryImpl,
            taskId: Long,
            status: String,
            coordinates: Coordinates,
            endTimeTask: String
        ): Long = tasksRepository.tasksDao.pauseTaskStatus(
            mapper = tasksRepository.taskStatusMapper,
            taskId = taskId,
            status = status,
            deviceId = tasksRepository.prefs.getDeviceId() ?: "",
            coordinates = coordinates,
            timesheetId = tasksRepository.prefs.getTimeSheetDayStatus(),
            isTimesheetOn = tasksRepository.isTimesheetEnabled(),
            updateTimesheetIdLocal = { id ->
                tasksRepository.prefs.setTimeSheetDayStatus(
                    id
                )
            },
            endTimeTask = endTimeTask
        )


        // Always writes the ON_PAUSE status name, whatever the task's current status is.
        private fun pauseTaskLocal(
            tasksRepository: TaskRepositoryImpl,
            taskId: Long,
            coordinates: Coordinates
        ): Long {
            return tasksRepository.tasksDao.pauseTaskStatus(
                mapper = tasksRepository.taskStatusMapper,
                taskId = taskId,
                status = TaskStatus.ON_PAUSE.name,
                deviceId = tasksRepository.prefs.getDeviceId() ?: "",
                coordinates = coordinates,
                timesheetId = tasksRepository.prefs.getTimeSheetDayStatus(),
                isTimesheetOn = tasksRepository.isTimesheetEnabled(),
                updateTimesheetIdLocal = { id ->
                    tasksRepository.prefs.setTimeSheetDayStatus(id)
                })
        }

        private fun resumeTaskLocal(
            tasksRepository: TaskRepositoryImpl,
            taskId: Long,
            coordinates: Coordinates
        ): Long = tasksRepository.tasksDao.finishTaskStatus(
            mapper = tasksRepository.taskStatusMapper,
            taskId = taskId,
            status = TaskStatus.IN_PROGRESS.name,
            deviceId = tasksRepository.prefs.getDeviceId() ?: "",
            coordinates = coordinates,
            timesheetId = tasksRepository.prefs.getTimeSheetDayStatus(),
            isTimesheetOn = tasksRepository.isTimesheetEnabled(),
            updateTimesheetIdLocal = { id ->
                tasksRepository.prefs.setTimeSheetDayStatus(id)
            })

        // fromCallable delays the write until subscription and turns any exception from the store
        // into onError.
        private fun deferStatusUpdate(
            tasksRepository: TaskRepositoryImpl,
            taskId: Long,
            status: String,
            coordinates: Coordinates
        ): Single<Long> {
            return Single.fromCallable {
                updateStatusLocal(tasksRepository, taskId, status, coordinates)
            }
        }

        private fun deferStatusChange(
            tasksRepository: TaskRepositoryImpl,
            taskId: Long,
            status: String,
            coordinates: Coordinates
        ): Single<Long> {
            return Single.fromCallable {
                updateStatusDirect(tasksRepository, taskId, status, coordinates)
            }
        }

        private fun deferStatusEndUpdate(
            tasksRepository: TaskRepositoryImpl,
            taskId: Long,
            status: String,
            endTimeTask: String,
            coordinates: Coordinates
        ): Single<Long> {
            return Single.fromCallable {
                updateStatusWithEnd(tasksRepository, taskId, status, coordinates, endTimeTask)
            }
        }

        private fun deferPauseTask(
            tasksRepository: TaskRepositoryImpl,
            taskId: Long,
            coordinates: Coordinates
        ): Single<Long> {
            return Single.fromCallable {
                pauseTaskLocal(tasksRepository, taskId, coordinates)
            }
        }

        private fun deferResumeTask(
            tasksRepository: TaskRepositoryImpl,
            taskId: Long,
            coordinates: Coordinates
        ): Single<Long> {
            return Single.fromCallable {
                resumeTaskLocal(tasksRepository, taskId, coordinates)
            }
        }

        private fun saveTaskStartTime(tasksRepository: TaskRepositoryImpl, taskId: Long, startAt: String) {
            tasksRepository.tasksDao.updateTaskDevice(taskId, startAt)
        }

        private fun saveTaskStatus(tasksRepository: TaskRepositoryImpl, taskId: Long, status: String) {
            tasksRepository.tasksDao.updateTaskTitle(taskId, status)
        }

        private fun saveTaskInProgress(tasksRepository: TaskRepositoryImpl, taskId: Long, startAt: String) {
            tasksRepository.tasksDao.updateTaskDates(taskId, TaskStatus.IN_PROGRESS.name, startAt)
        }

        private fun deleteEpicsLocal(tasksRepository: TaskRepositoryImpl, epicIds: List<Long>) {
            tasksRepository.tasksDao.deleteContactsByIds(epicIds)
        }

        private fun deleteEpicTasksLocal(tasksRepository: TaskRepositoryImpl, epicIds: List<Long>) {
            tasksRepository.tasksDao.deleteEpicsByIds(epicIds)
        }

        private fun saveAssignedUser(tasksRepository: TaskRepositoryImpl, taskId: Long, assignedUser: String) {
            // Writes the assigned user string to the task as given. No check is made that the user
            // exists.
            tasksRepository.tasksDao.updateTaskAssignedUser(taskId, assignedUser)
        }

        private fun saveTaskEndTime(tasksRepository: TaskRepositoryImpl, taskId: Long, endAt: String) {
            tasksRepository.tasksDao.updateTaskDescription(taskId, endAt)
        }

        private fun saveTaskStatusEnd(tasksRepository: TaskRepositoryImpl, taskId: Long, status: String, endAt: String) {
            tasksRepository.tasksDao.updateTaskLocation(taskId, status, endAt)
        }

        private fun saveTaskDates(tasksRepository: TaskRepositoryImpl, taskId: Long, startAt: String, endAt: String) {
            tasksRepository.tasksDao.updateTaskStatusAndDate(taskId, startAt, endAt)
        }

        // Saves the epics, the transformed task response and the profiles together in one store
        // call, and only then computes the counts.
        private fun syncEpicsAndTasks(
            tasksRepository: TaskRepositoryImpl,
            syncRemote: SyncRemoteEpicResponse,
            hasTasks: Boolean
        ): Pair<Long, Long> {
            tasksRepository.tasksDao.saveLocalTaskData(
                epicLocals = tasksRepository.epicRemoteMapper.transformAll(syncRemote.epics),
                response = tasksRepository.transformSyncResponse(syncRemote, hasTasks),
                profile = tasksRepository.profileRemoteMapper.transformAll(syncRemote.usersRemote)
            )
            // Counts tasks in the remote payload whose status equals 7; the saved data is not
            // consulted. A null task list gives 0.
            val taskDoneCount = syncRemote.tasks?.count { value ->
                value.status == 7
            }?.toLong() ?: 0
            // The pair is (tasks with status 7, total tasks). For example, 5 tasks with 2 of them
            // at status 7 give (2, 5), and a null task list gives (0, 0).
            return taskDoneCount to (syncRemote.tasks?.size?.toLong()
                ?: 0)
        }

        // Saves only the transformed task response, then returns the same pair of counts as
        // syncEpicsAndTasks.
        private fun syncTasksLocal(
            tasksRepository: TaskRepositoryImpl,
            syncRemote: SyncRemoteResponse,
            hasTasks: Boolean
        ): Pair<Long, Long> {
            // The hasTasks flag decides which mapper method builds the response before it is
            // saved.
            tasksRepository.tasksDao.syncFullLocalTask(
                tasksRepository.transformSyncResponse(syncRemote, hasTasks)
            )
            // The counts come from the incoming payload, so they match what was received even if
            // the store merges or drops rows.
            val taskDoneCount = syncRemote.tasks?.count { value ->
                value.status == 7
            }?.toLong() ?: 0
            return taskDoneCount to (syncRemote.tasks?.size?.toLong()
                ?: 0)
        }
    }
}
