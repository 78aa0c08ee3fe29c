package app.dao

import app.di.context.Coordinates
import app.form.model.SyncAction
import app.form.model.TaskStatus
import app.localdata.AssetItemEntity
import app.localdata.ClientItemEntity
import app.localdata.ContactItemEntity
import app.localdata.ContactWithLocation
import app.localdata.EpicLocal
import app.localdata.LocalDatabaseSnapshot
import app.localdata.Location2
import app.localdata.LocalRecord
import app.localdata.PersonName
import app.localdata.TaskDetail2
import app.localdata.TaskLocal
import app.localdata.TimeSheetTask
import app.localdata.TimeSheetTaskDraft
import app.report.data.Attachment
import app.report.data.Connection
import app.report.data.FormField
import app.report.data.FormSection
import app.form.model.ReportFormValue
import app.report.data.TaskPropertyValue
import report.model.ReportForm
import app.report.model.ReportFormField
import report.model.ReportResponse2
import app.util3.DateUtils
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import mapper.TaskStatusMapper

abstract class LocalTaskStore {

    abstract fun getTasksBySearch(textSearch: String): List<TaskLocal>
    abstract fun getEpicsBySearch(textSearch: String): List<EpicLocal>
    abstract fun observeTasksOfEpic(taskId: Long): Maybe<MutableList<TaskLocal>?>
    abstract fun observeTasksByEpic(epicId: Long): Flowable<MutableList<TaskLocal>?>
    abstract fun observePendingTasks(): Flowable<MutableList<TaskLocal>?>
    abstract fun observeOpenTasks(): Flowable<MutableList<TaskLocal>?>
    abstract fun observeActiveTasks(): Flowable<MutableList<TaskLocal>?>
    abstract fun getTaskByStatus(status: String): TaskLocal?
    abstract fun updateTaskStatusAndDate(taskId: Long, status: String, endTime: String)
    abstract fun getTaskStatus(taskId: Long): String?
    abstract fun updateTaskDates(taskId: Long, status: String, endTime: String)
    abstract fun updateTaskEndTime(taskId: Long, status: String, endTimeTask: String?): Int
    abstract fun updateTaskStatusOnly(taskId: Long, status: String): Int
    abstract fun updateTaskDevice(taskId: Long, deviceId: String)
    abstract fun updateTaskDescription(taskId: Long, value: String)
    abstract fun updateTaskAssignedUser(taskId: Long, assignedUser: String): Int
    abstract fun updateTaskTitle(taskId: Long, value: String)
    abstract fun updateTaskEpic(taskId: Long, value: Long)
    abstract fun updateTaskLocation(taskId: Long, field: String, value: String)
    abstract fun observeEpicsByFilters(filterValues: List<String>): Flowable<List<EpicLocal?>?>
    abstract fun observeEpicById(id: Long): Maybe<EpicLocal?>?

    abstract fun observeFormsById(formId: Long): Flowable<MutableList<ReportForm?>?>
    abstract fun observeFormsByFormId(formId: Long): Single<MutableList<ReportForm?>>
    abstract fun observeFormOptionsByField(formField: Long): Single<MutableList<ReportFormField?>?>
    abstract fun observeEpicsByIds(ids: List<Long>): Maybe<List<EpicLocal?>?>
    abstract fun getFormsByTaskIds(taskIds: List<Long?>): List<ReportForm?>
    abstract fun getProfilesByIds(ids: List<String>): List<PersonName>
    abstract fun getProfileById(id: String): PersonName?
    abstract fun saveProfiles(profile: List<PersonName>)
    abstract fun saveEpics(epics: List<EpicLocal>)
    abstract fun saveTask(task: TaskLocal)
    abstract fun saveTaskFormValues(formValues: List<FormField>)
    abstract fun saveTaskPropertyValues(propertyValues: List<TaskPropertyValue>)
    abstract fun saveTaskProperties(connection: List<Connection>)
    abstract fun saveTaskPropertyTypes(propertyValues: List<Attachment>)
    abstract fun getTaskById(taskId: Long): TaskLocal?
    abstract fun getAllProperties(): List<LocalRecord?>
    abstract fun saveTaskValues(reportFormValues: List<ReportFormValue>)
    abstract fun getFormFieldsByTask(taskId: Long): List<ReportResponse2?>
    abstract fun observeLocationsByIds(location: List<Int?>?): Maybe<List<Location2?>?>
    abstract fun observeLocationsBySearch(textSearch: String): Maybe<List<Location2?>?>
    abstract fun observePropertiesByIds(propertiesIds: List<Long?>): Single<List<LocalRecord>>
    abstract fun saveProperties(properties: List<LocalRecord?>)
    abstract fun saveLocations(locations: List<Location2?>)
    abstract fun saveClients(clients: List<ClientItemEntity>)
    abstract fun saveAssets(assets: List<AssetItemEntity?>)
    abstract fun saveContactLinks(contactLinks: List<ContactWithLocation?>)
    abstract fun saveContacts(contacts: List<ContactItemEntity>)
    abstract fun observeAssetsByLocation(location: List<Int?>):Maybe<MutableList<AssetItemEntity?>?>
    abstract fun observeClientsByLocation(location: List<Int?>): Maybe<MutableList<ClientItemEntity?>?>
    abstract fun observeClientsBySearch(textSearch: String): Maybe<MutableList<ClientItemEntity?>?>
    abstract fun observeContactsBySearch(textSearch: String): Maybe<MutableList<ContactItemEntity?>?>
    abstract fun observeAssetsBySearch(textSearch: String): Maybe<MutableList<AssetItemEntity>?>
    abstract fun getContactsByIds(contacts: List<Long>?): MutableList<ContactItemEntity?>?
    abstract fun getClientsByIds(clients: List<Long?>?): MutableList<ClientItemEntity?>?
    abstract fun getClientById(id: Long): ClientItemEntity?
    abstract fun getAssetsByIds(assets: List<Long?>?): MutableList<AssetItemEntity?>?
    abstract fun getContactLinks(contacts: List<Long?>?): MutableList<ContactWithLocation?>?
    abstract fun observeContacts(): Maybe<MutableList<ContactItemEntity?>?>
    abstract fun observeAllContacts(): Maybe<MutableList<ContactItemEntity?>?>
    abstract fun observeClients(): Maybe<MutableList<ClientItemEntity>?>
    abstract fun observeAssets(): Maybe<MutableList<AssetItemEntity?>?>
    open fun saveLocalTaskData(epics: MutableList<EpicLocal>,
                                   fullLocalTask: LocalDatabaseSnapshot,
                                   profiles: List<PersonName>) {
        saveEpics(epics)
        syncFullLocalTask(fullLocalTask)
        saveProfiles(profiles)
    }

    /**
     * Merges a downloaded snapshot into local storage. Every list in the snapshot may be null, and
     * a null list is skipped.
     */
    open fun syncFullLocalTask(fullLocalTask: LocalDatabaseSnapshot) {
        val tasks = fullLocalTask.tasks
        if (tasks != null) {
            for (task in tasks) {
                // For an existing task, the epic link is always synced. The whole row is replaced
                // only when resolveSyncAction chooses UPDATE_LOCAL, so local status progress is
                // not overwritten by an older server state.
                val localTask = getTaskById(task.taskId)
                if (localTask != null) {
                    if (localTask.epicId != task.epicId) {
                        updateTaskEpic(localTask.taskId, task.epicId)
                    }
                    // the stored task is only replaced when the incoming one has to win
                    if (TaskStatus.resolveSyncAction(localTask.status, task.status) == SyncAction.UPDATE_LOCAL) {
                        saveTask(task)
                    }
                } else {
                    // Tasks not yet stored are always inserted.
                    saveTask(task)
                }
            }
        }
        fullLocalTask.formFields?.let { saveTaskFormValues(it) }
        fullLocalTask.attachments?.let { saveTaskPropertyTypes(it) }
        fullLocalTask.connections?.let { saveTaskProperties(it) }
        val propertyValues = fullLocalTask.propertyValues
        if (propertyValues != null) {
            // a value may point to a property that is not stored yet: add a placeholder for it
            for (propertyValue in propertyValues) {
                // The placeholder is inserted before the values are saved, so every value has a
                // property row to point to.
                if (getTaskPropertyById(propertyValue.propertyId) == null) {
                    val propertyId = propertyValue.propertyId
                    val updatedAt = DateUtils.getCurrentDate()
                    val createdAt = DateUtils.getCurrentDate()
                    insertTaskProperty(FormSection(propertyId, "Unknown", "Task property", createdAt, updatedAt, true))
                }
            }
            saveTaskPropertyValues(propertyValues)
        }
        fullLocalTask.reportFormValues?.let { saveTaskValues(it) }
        fullLocalTask.locations?.let { saveLocations(it) }
        fullLocalTask.contacts?.let { saveContacts(it) }
        fullLocalTask.assets?.let { saveAssets(it) }
        fullLocalTask.properties?.let { saveProperties(it) }
        fullLocalTask.clients?.let { saveClients(it) }
        val contactLinks = fullLocalTask.contactLinks
        // An empty contact-link list is skipped as well as a null one, unlike the other lists.
        if (!contactLinks.isNullOrEmpty()) {
            saveContactLinks(contactLinks)
        }
    }

    abstract fun observeEpicLink(taskId: Long): Single<TaskDetail2>
    abstract fun observeEpicLinks(epicId: Long): Maybe<MutableList<TaskDetail2?>?>
    abstract fun deleteTasksByIds(ids: List<Long?>?)
    abstract fun deleteEpicsByIds(ids: List<Long>)
    abstract fun deleteContactsByIds(ids: List<Long>)
    abstract fun getNextId(): Long
    abstract fun getTaskPropertyById(id: Long): FormSection?
    abstract fun insertTaskProperty(property: FormSection)
    abstract fun getLocationById(id: Long): Location2?
    abstract fun deleteTaskById(idTasks: Long): Int
    abstract fun insertWorkLog(timeSheetTask: TimeSheetTaskDraft)
    abstract fun observeLocations(): Maybe<List<Location2?>?>
    abstract fun insertTaskStatusLog(statusLog: TimeSheetTask)
    /**
     * Writes a work-status log only when the change came from the working-status selector. The
     * callback runs first, then an unsynced draft is stored with its date in epoch seconds.
     */
    private fun addWorkLog(taskId: Long,
                   deviceId: String,
                   fusedLocation: Coordinates,
                   oldTaskStatus: Int,
                   newTaskStatus: Int,
                   isFromSelectedWorkingStatus: Boolean,
                   changeWorkStatus: (Int)-> Unit) {
        if(isFromSelectedWorkingStatus){
            changeWorkStatus(newTaskStatus)

            val workdLog = TimeSheetTaskDraft(
                id = 0,
                idTask = taskId,
                dateTime = System.currentTimeMillis() / 1000,
                deviceId = deviceId,
                statusFrom = oldTaskStatus,
                statusTo = newTaskStatus,
                latitude = fusedLocation.latitude,
                longitude =  fusedLocation.longitude,
                isSync = false
            )
            insertWorkLog(workdLog)
        }
    }

    private fun logTaskStatusChange(
        taskStatusMapper: TaskStatusMapper,
        taskId: Long,
        newTaskStatus: String,
        deviceId: String,
        fusedLocation: Coordinates
    ) {
        // A task with no stored status logs -1 as the old code. TaskStatus.valueOf throws if the
        // stored or new string is not an enum name.
        val currentGlobalTaskStatus = getTaskStatus(taskId)
        val oldTaskStatus = currentGlobalTaskStatus?.let {
            taskStatusMapper.toCode(TaskStatus.valueOf(it))
        } ?: -1
        val newTaskStatusValue = taskStatusMapper.toCode(TaskStatus.valueOf(newTaskStatus))

        // No status log row is written when the mapped code does not change.
        if (oldTaskStatus != newTaskStatusValue) {
            insertTaskStatusLog(
                TimeSheetTask(
                    id = 0,
                    idTask = taskId,
                    dateTime = System.currentTimeMillis() / 1000,
                    deviceId = deviceId,
                    statusFrom = oldTaskStatus,
                    statusTo = newTaskStatusValue,
                    latitude = fusedLocation.latitude,
                    longitude = fusedLocation.longitude,
                    isSync = false
                )
            )
        }
    }

    open fun changeTaskStatus(
        taskStatusMapper: TaskStatusMapper,
        taskId: Long,
        newTaskStatus: String,
        deviceId: String,
        fusedLocation: Coordinates,
        startAt: String,
        currentWorkingStatus: Int,
        isFromSelectedWorkingStatus: Boolean,
        changeWorkStatus: (Int) -> Unit
    ) {
        // Starting a task also records working status 1 for the user.
        addWorkLog(
            taskId = taskId,
            deviceId = deviceId,
            fusedLocation = fusedLocation,
            oldTaskStatus = currentWorkingStatus,
            newTaskStatus = 1,
            isFromSelectedWorkingStatus = isFromSelectedWorkingStatus,
            changeWorkStatus = changeWorkStatus
        )
        logTaskStatusChange(
            taskStatusMapper = taskStatusMapper,
            taskId = taskId,
            newTaskStatus = newTaskStatus,
            deviceId = deviceId,
            fusedLocation = fusedLocation
        )
        // Status and start date are written after logging, so getTaskStatus still returns the
        // previous status when the log entry is built.
        updateTaskDates(taskId, newTaskStatus, startAt)
    }

    open fun pauseTask(
        taskStatusMapper: TaskStatusMapper,
        taskId: Long,
        newTaskStatus: String,
        deviceId: String,
        fusedLocation: Coordinates,
        currentWorkingStatus: Int,
        isFromSelectedWorkingStatus: Boolean,
        changeWorkStatus: (Int) -> Unit,
        endTimeTask: String = ""
    ): Long {
        // The pause work log, from 1 to 3, is written only when the current working status is 1.
        if (currentWorkingStatus == 1) {
            addWorkLog(
                taskId = taskId,
                deviceId = deviceId,
                fusedLocation = fusedLocation,
                oldTaskStatus = currentWorkingStatus,
                newTaskStatus = 3,
                isFromSelectedWorkingStatus = isFromSelectedWorkingStatus,
                changeWorkStatus = changeWorkStatus
            )
        }
        logTaskStatusChange(
            taskStatusMapper = taskStatusMapper,
            taskId = taskId,
            newTaskStatus = newTaskStatus,
            deviceId = deviceId,
            fusedLocation = fusedLocation
        )
        // Returns the number of rows updated, so 0 means no task matched taskId.
        return updateTaskEndTime(taskId, newTaskStatus, endTimeTask).toLong()
    }

    open fun finishTaskStatus(
        taskStatusMapper: TaskStatusMapper,
        taskId: Long,
        newTaskStatus: String,
        deviceId: String,
        fusedLocation: Coordinates,
        currentWorkingStatus: Int,
        isFromSelectedWorkingStatus: Boolean,
        changeWorkStatus: (Int) -> Unit
    ): Long {
        // Finishing records working status 1 again, the same as a start.
        addWorkLog(
            taskId = taskId,
            deviceId = deviceId,
            fusedLocation = fusedLocation,
            oldTaskStatus = currentWorkingStatus,
            newTaskStatus = 1,
            isFromSelectedWorkingStatus = isFromSelectedWorkingStatus,
            changeWorkStatus = changeWorkStatus
        )
        logTaskStatusChange(
            taskStatusMapper = taskStatusMapper,
            taskId = taskId,
            newTaskStatus = newTaskStatus,
            deviceId = deviceId,
            fusedLocation = fusedLocation
        )
        // Only the status is written here; the dates are left unchanged.
        return updateTaskStatusOnly(taskId, newTaskStatus).toLong()
    }



}
