/*
 * Room data access for the tasks table and the tables around it: epics, profiles, locations,
 * clients, assets, contacts, report forms and properties. Screens read through reactive streams,
 * while sync code uses blocking calls. The bulk path is saveLocalTaskData, which in one
 * transaction saves epics, runs syncFullLocalTask and saves profiles; syncFullLocalTask merges
 * each incoming task with its stored copy and upserts each related list the snapshot carries.
 * changeTaskStatus, pauseTask and finishTaskStatus share one sequence: an optional work-log row
 * through addWorkLog, a status-change row through logTaskStatusChange when the mapped code moves,
 * then the update of the task row.
 */
package app.dao
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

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
import app.db.entity.LocalEpic as Attachment
import app.db.entity.LocalReportFormField as Connection
import app.db.entity.LocalReportForm as FormField
import app.db.entity.LocalProperty as FormSection
import app.db.entity.LocalReportFieldValue as ReportFormValue
import app.db.entity.CurrentReportFormFieldPropertyConnection as TaskPropertyValue
import app.report.form.ReportTemplate as ReportForm
import app.report.form.ReportFormField
import app.report.form.ReportTemplate as ReportResponse2
import app.util3.DateUtils
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import mapper.TaskStatusMapper

@Dao
abstract class LocalTaskStore {

    /**
     * Callers supply any LIKE wildcards, because the query adds none: "pump" matches only a
     * name_search equal to it (ASCII case ignored), while "%pump%" matches it anywhere.
     */
    @Query("SELECT * FROM tasks WHERE name_search LIKE :textSearch")
    abstract fun getTasksBySearch(textSearch: String): List<TaskLocal>
    @Query("SELECT * FROM epic WHERE name LIKE :textSearch")
    abstract fun getEpicsBySearch(textSearch: String): List<EpicLocal>
    /**
     * Maybe runs the query once and emits the list, which is empty when no task has this epic;
     * unlike observeTasksByEpic, it does not emit again when the table changes.
     */
    @Query("SELECT * FROM tasks WHERE epic = :taskId")
    abstract fun observeTasksOfEpic(taskId: Long): Maybe<MutableList<TaskLocal>?>
    /**
     * The Flowable queries again and emits again each time Room sees a write to the tasks table.
     */
    @Query("SELECT * FROM tasks WHERE epic = :epicId")
    abstract fun observeTasksByEpic(epicId: Long): Flowable<MutableList<TaskLocal>?>
    @Query("SELECT * FROM tasks")
    abstract fun observePendingTasks(): Flowable<MutableList<TaskLocal>?>
    /**
     * A task whose status is NULL is left out as well, because NULL NOT IN (...) is not true in
     * SQL.
     */
    @Query("SELECT * FROM tasks WHERE status NOT IN ('COMPLETED', 'CANCELLED')")
    abstract fun observeOpenTasks(): Flowable<MutableList<TaskLocal>?>
    @Query("SELECT * FROM tasks WHERE is_active = 1")
    abstract fun observeActiveTasks(): Flowable<MutableList<TaskLocal>?>
    /**
     * There is no ORDER BY, so SQLite decides which matching row LIMIT 1 returns; the result is
     * null when no row matches.
     */
    @Query("SELECT * FROM tasks WHERE status = :status LIMIT 1")
    abstract fun getTaskByStatus(status: String): TaskLocal?
    @Query("UPDATE tasks SET planned_start_at = :status, planned_end_at_date = :endTime WHERE pk = :taskId")
    abstract fun updateTaskStatusAndDate(taskId: Long, status: String, endTime: String)
    /**
     * Reads only the status column and returns null when the row is missing; logTaskStatusChange
     * turns that null into the old code -1.
     */
    @Query("SELECT status FROM tasks WHERE pk = :taskId")
    abstract fun getTaskStatus(taskId: Long): String?
    @Query("UPDATE tasks SET status = :status, start_at = :endTime WHERE pk = :taskId")
    abstract fun updateTaskDates(taskId: Long, status: String, endTime: String)
    /**
     * Returns the number of rows changed, which is 0 when taskId matches no row; pauseTask passes
     * this count on as a Long.
     */
    @Query("UPDATE tasks SET status = :status, end_at = :endTimeTask WHERE pk = :taskId")
    abstract fun updateTaskEndTime(taskId: Long, status: String, endTimeTask: String?): Int
    /**
     * Returns the number of rows updated, which finishTaskStatus converts to a Long.
     */
    @Query("UPDATE tasks SET status = :status WHERE pk = :taskId")
    abstract fun updateTaskStatusOnly(taskId: Long, status: String): Int
    @Query("UPDATE tasks SET planned_start_at = :deviceId WHERE pk = :taskId")
    abstract fun updateTaskDevice(taskId: Long, deviceId: String)
    @Query("UPDATE tasks SET planned_end_at_date = :value WHERE pk = :taskId")
    abstract fun updateTaskDescription(taskId: Long, value: String)
    @Query("UPDATE tasks SET assigned_user = :assignedUser WHERE pk = :taskId")
    abstract fun updateTaskAssignedUser(taskId: Long, assignedUser: String): Int
    @Query("UPDATE tasks SET status = :value WHERE pk = :taskId")
    abstract fun updateTaskTitle(taskId: Long, value: String)
    @Query("UPDATE tasks SET epic = :value WHERE pk = :taskId")
    abstract fun updateTaskEpic(taskId: Long, value: Long)
    @Query("UPDATE tasks SET status = :field, end_at = :value WHERE pk = :taskId")
    abstract fun updateTaskLocation(taskId: Long, field: String, value: String)
    /**
     * An empty filterValues list becomes IN (), so the stream emits empty lists.
     */
    @Query("SELECT * FROM epic WHERE status IN (:filterValues)")
    abstract fun observeEpicsByFilters(filterValues: List<String>): Flowable<List<EpicLocal>>
    /**
     * Maybe completes without a value when no epic has this pk.
     */
    @Query("SELECT * FROM epic WHERE pk = :id")
    abstract fun observeEpicById(id: Long): Maybe<EpicLocal>

    @Transaction
    @Query("SELECT * FROM current_report_forms WHERE pk = :formId")
    abstract fun observeFormsById(formId: Long): Flowable<MutableList<ReportForm?>?>
    /**
     * Single emits the list once and, when no form matches, emits an empty list instead of
     * failing.
     */
    @Transaction
    @Query("SELECT * FROM current_report_forms WHERE pk = :formId")
    abstract fun observeFormsByFormId(formId: Long): Single<MutableList<ReportForm?>>
    @Transaction
    @Query("SELECT * FROM current_report_form_fields WHERE pk = :formField")
    abstract fun observeFormOptionsByField(formField: Long): Single<MutableList<ReportFormField?>?>
    @Query("SELECT * FROM epic WHERE pk IN (:ids)")
    abstract fun observeEpicsByIds(ids: List<Long>): Maybe<List<EpicLocal>>
    /**
     * The subquery maps task ids to their report_form_main_id, so when several tasks share a form,
     * that form is returned once.
     */
    @Transaction
    @Query("SELECT * FROM current_report_forms WHERE pk IN (SELECT report_form_main_id FROM tasks WHERE pk IN (:taskIds))")
    abstract fun getFormsByTaskIds(taskIds: List<Long?>): List<ReportForm?>
    @Query("SELECT * FROM profile WHERE pk IN (:ids)")
    abstract fun getProfilesByIds(ids: List<String>): List<PersonName>
    @Query("SELECT * FROM profile WHERE pk = :id")
    abstract fun getProfileById(id: String): PersonName?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveProfiles(profile: List<PersonName>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveEpics(epics: List<EpicLocal>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveTask(task: TaskLocal)
    /**
     * FormField is the import alias of LocalReportForm, so this upserts report form rows; REPLACE
     * swaps out any row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveTaskFormValues(formValues: List<FormField>)
    /**
     * TaskPropertyValue is the alias of CurrentReportFormFieldPropertyConnection, so these are the
     * rows that link fields to properties.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveTaskPropertyValues(propertyValues: List<TaskPropertyValue>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveTaskProperties(connection: List<Connection>)
    /**
     * Attachment is the import alias of LocalEpic; Connection, used in saveTaskProperties, is the
     * alias of LocalReportFormField.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveTaskPropertyTypes(propertyValues: List<Attachment>)
    /**
     * Returns null when the row is missing; syncFullLocalTask uses this to choose between a merge
     * and a plain insert.
     */
    @Query("SELECT * FROM tasks WHERE pk = :taskId")
    abstract fun getTaskById(taskId: Long): TaskLocal?
    @Query("SELECT * FROM report_form_field_property")
    abstract fun getAllProperties(): List<LocalRecord>
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveTaskValues(reportFormValues: List<ReportFormValue>)
    /**
     * ReportResponse2 is a second alias of ReportTemplate, so this returns the same shape as
     * getFormsByTaskIds, but for a single task.
     */
    @Transaction
    @Query("SELECT * FROM current_report_forms WHERE pk IN (SELECT report_form_main_id FROM tasks WHERE pk = :taskId)")
    abstract fun getFormFieldsByTask(taskId: Long): List<ReportResponse2?>
    @Query("SELECT * FROM locations WHERE id IN (:location)")
    abstract fun observeLocationsByIds(location: List<Int?>?): Maybe<List<Location2>>
    /**
     * Uses the same LIKE rule as getTasksBySearch, and so do the other search queries below: the
     * caller adds any wildcards.
     */
    @Query("SELECT * FROM locations WHERE raw_address_search LIKE :textSearch")
    abstract fun observeLocationsBySearch(textSearch: String): Maybe<List<Location2>>
    @Query("SELECT * FROM report_form_field_property WHERE pk IN (:propertiesIds)")
    abstract fun observePropertiesByIds(propertiesIds: List<Long?>): Single<List<LocalRecord>>
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveProperties(properties: List<LocalRecord>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveLocations(locations: List<Location2>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveClients(clients: List<ClientItemEntity>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveAssets(assets: List<AssetItemEntity>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveContactLinks(contactLinks: List<ContactWithLocation>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveContacts(contacts: List<ContactItemEntity>)
    @Query("SELECT * FROM assets_item_local_entity WHERE location IN (:location)")
    abstract fun observeAssetsByLocation(location: List<Int?>):Maybe<List<AssetItemEntity>>
    @Query("SELECT * FROM clients_item_entity WHERE main_location_id IN (:location)")
    abstract fun observeClientsByLocation(location: List<Int?>): Maybe<List<ClientItemEntity>>
    @Query("SELECT * FROM clients_item_entity WHERE name LIKE :textSearch")
    abstract fun observeClientsBySearch(textSearch: String): Maybe<List<ClientItemEntity>>
    @Query("SELECT * FROM contact_item_local_entity WHERE full_name LIKE :textSearch")
    abstract fun observeContactsBySearch(textSearch: String): Maybe<List<ContactItemEntity>>
    @Query("SELECT * FROM assets_item_local_entity WHERE name LIKE :textSearch")
    abstract fun observeAssetsBySearch(textSearch: String): Maybe<List<AssetItemEntity>>
    @Query("SELECT * FROM contact_item_local_entity WHERE id IN (:contacts)")
    abstract fun getContactsByIds(contacts: List<Long>?): MutableList<ContactItemEntity>?
    @Query("SELECT * FROM clients_item_entity WHERE pk IN (:clients)")
    abstract fun getClientsByIds(clients: List<Long?>?): MutableList<ClientItemEntity?>?
    @Query("SELECT * FROM clients_item_entity WHERE pk = :id")
    abstract fun getClientById(id: Long): ClientItemEntity?
    @Query("SELECT * FROM assets_item_local_entity WHERE id IN (:assets)")
    abstract fun getAssetsByIds(assets: List<Long?>?): MutableList<AssetItemEntity>?
    @Query("SELECT * FROM contacts_with_locations WHERE contact_id IN (:contacts)")
    abstract fun getContactLinks(contacts: List<Long?>?): MutableList<ContactWithLocation?>?
    @Query("SELECT * FROM contact_item_local_entity WHERE id IN (SELECT contact_id FROM contacts_with_locations)")
    abstract fun observeContacts(): Maybe<List<ContactItemEntity>>
    @Query("SELECT * FROM contact_item_local_entity")
    abstract fun observeAllContacts(): Maybe<List<ContactItemEntity>>
    @Query("SELECT * FROM clients_item_entity")
    abstract fun observeClients(): Maybe<List<ClientItemEntity>>
    @Query("SELECT * FROM assets_item_local_entity")
    abstract fun observeAssets(): Maybe<List<AssetItemEntity>>
    @Transaction
    open fun saveLocalTaskData(epics: MutableList<EpicLocal>,
                                   fullLocalTask: LocalDatabaseSnapshot,
                                   profiles: List<PersonName>) {
        saveEpics(epics)
        syncFullLocalTask(fullLocalTask)
        saveProfiles(profiles)
    }

    /**
     * Merges one snapshot: first each task against its stored copy, then each related list the
     * snapshot carries. When called directly, it runs in its own transaction.
     */
    @Transaction
    open fun syncFullLocalTask(fullLocalTask: LocalDatabaseSnapshot) {
        // A null task list skips the merge, but the related lists below are still saved.
        val tasks = fullLocalTask.tasks
        if (tasks != null) {
            for (task in tasks) {
                // Tasks are looked up one at a time by pk, with the incoming task's taskId as the
                // key.
                val localTask = getTaskById(task.taskId)
                if (localTask != null) {
                    // The epic link moves even when the status rule below keeps the stored row, so
                    // a local task can end up with the incoming epic but keep its own other
                    // fields.
                    if (localTask.epicId != task.epicId) {
                        updateTaskEpic(localTask.taskId, task.epicId)
                    }
                    // the stored task is only replaced when the incoming one has to win
                    if (TaskStatus.resolveSyncAction(localTask.status, task.status) == SyncAction.UPDATE_LOCAL) {
                        // REPLACE overwrites the whole row, including the epic written just above.
                        saveTask(task)
                    }
                } else {
                    // There is no stored copy, so the incoming task is inserted as it is.
                    saveTask(task)
                }
            }
        }
        // Each list from here on is saved only when it is present; a null list leaves its table
        // untouched.
        fullLocalTask.formFields?.let { saveTaskFormValues(it) }
        fullLocalTask.attachments?.let { saveTaskPropertyTypes(it) }
        fullLocalTask.connections?.let { saveTaskProperties(it) }
        val propertyValues = fullLocalTask.propertyValues
        if (propertyValues != null) {
            // a value may point to a property that is not stored yet: add a placeholder for it
            for (propertyValue in propertyValues) {
                // Checks the current property table. A second value with the same missing
                // propertyId finds the placeholder added for the first one, so only one
                // placeholder is inserted.
                if (getTaskPropertyById(propertyValue.propertyId) == null) {
                    val propertyId = propertyValue.propertyId
                    // Both timestamps take the current date from DateUtils in two separate calls.
                    val updatedAt = DateUtils.getCurrentDate()
                    val createdAt = DateUtils.getCurrentDate()
                    // FormSection is the import alias of LocalProperty. The placeholder is
                    // inserted before saveTaskPropertyValues, so each link row saved there has a
                    // property row for its propertyId.
                    insertTaskProperty(FormSection(propertyId, "Unknown", "Task property", createdAt, updatedAt, true))
                }
            }
            // These are saved only after the loop, once every value has its property row.
            saveTaskPropertyValues(propertyValues)
        }
        fullLocalTask.reportFormValues?.let { saveTaskValues(it) }
        fullLocalTask.locations?.let { saveLocations(it) }
        fullLocalTask.contacts?.let { saveContacts(it) }
        fullLocalTask.assets?.let { saveAssets(it) }
        fullLocalTask.properties?.let { saveProperties(it) }
        fullLocalTask.clients?.let { saveClients(it) }
        val contactLinks = fullLocalTask.contactLinks
        // Unlike the lists above, an empty contactLinks list is skipped as well; for the other
        // lists, an empty list just gives an insert that stores nothing.
        if (!contactLinks.isNullOrEmpty()) {
            saveContactLinks(contactLinks)
        }
    }

    /**
     * Single fails with Room's EmptyResultSetException when no task has this pk.
     */
    @Transaction
    @Query("SELECT * FROM tasks WHERE pk = :taskId")
    abstract fun observeEpicLink(taskId: Long): Single<TaskDetail2>
    @Transaction
    @Query("SELECT * FROM tasks WHERE epic = :epicId")
    abstract fun observeEpicLinks(epicId: Long): Maybe<List<TaskDetail2>>
    @Query("DELETE FROM tasks WHERE pk IN (:ids)")
    abstract fun deleteTasksByIds(ids: List<Long?>?)
    /**
     * Deletes the task rows whose epic column is in ids; the rows in the epic table stay.
     */
    @Query("DELETE FROM tasks WHERE epic IN (:ids)")
    abstract fun deleteEpicsByIds(ids: List<Long>)
    /**
     * Deletes rows from the epic table whose pk is in ids.
     */
    @Query("DELETE FROM epic WHERE pk IN (:ids)")
    abstract fun deleteContactsByIds(ids: List<Long>)
    /**
     * Returns the pk after the largest one in tasks: an empty table gives 0 + 1 = 1, and a largest
     * pk of 41 gives 42.
     */
    @Query("SELECT IFNULL(MAX(pk), 0) + 1 FROM tasks")
    abstract fun getNextId(): Long
    // TaskRepositoryImpl.hasLocalTasks
    @Query("SELECT COUNT(*) FROM tasks")
    abstract fun countTasks(): Long
    /**
     * Reads current_report_form_field_property; syncFullLocalTask adds a placeholder whenever this
     * returns null.
     */
    @Query("SELECT * FROM current_report_form_field_property WHERE pk = :id")
    abstract fun getTaskPropertyById(id: Long): FormSection?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTaskProperty(property: FormSection)
    @Query("SELECT * FROM locations WHERE id = :id")
    abstract fun getLocationById(id: Long): Location2?
    @Query("DELETE FROM tasks WHERE pk = :idTasks")
    abstract fun deleteTaskById(idTasks: Long): Int
    /**
     * TimeSheetTaskDraft rows are the work logs that addWorkLog builds.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertWorkLog(timeSheetTask: TimeSheetTaskDraft)
    @Query("SELECT * FROM locations")
    abstract fun observeLocations(): Maybe<List<Location2>>
    /**
     * TimeSheetTask rows are the status-change logs that logTaskStatusChange builds.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTaskStatusLog(statusLog: TimeSheetTask)
    /**
     * Does nothing unless isFromSelectedWorkingStatus is true. In that case it first hands
     * newTaskStatus to changeWorkStatus, then stores a draft log from oldTaskStatus to
     * newTaskStatus with the coordinates and isSync false, so the unsynced queries in
     * LocationLogStore pick it up.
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

            // dateTime is Unix time in whole seconds: for example, 12_345 ms becomes 12.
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

    /**
     * Maps the stored and requested status names to codes through taskStatusMapper and inserts a
     * status log only when the two codes differ. A missing task or a NULL status gives the old
     * code -1, so a task's first status is logged unless toCode itself returns -1 for it.
     */
    private fun logTaskStatusChange(
        taskStatusMapper: TaskStatusMapper,
        taskId: Long,
        newTaskStatus: String,
        deviceId: String,
        fusedLocation: Coordinates
    ) {
        // This must run before updateTaskDates, updateTaskEndTime or updateTaskStatusOnly
        // overwrites status, which is why each caller calls this method before its update.
        val currentGlobalTaskStatus = getTaskStatus(taskId)
        val oldTaskStatus = currentGlobalTaskStatus?.let {
            taskStatusMapper.toCode(TaskStatus.valueOf(it))
        } ?: -1
        // valueOf accepts only the exact name of a TaskStatus constant. Any other string throws
        // IllegalArgumentException, which rolls back the rows the calling @Transaction method has
        // already written.
        val newTaskStatusValue = taskStatusMapper.toCode(TaskStatus.valueOf(newTaskStatus))

        // Requesting the status a task already has gives the same code twice, so repeating a
        // change writes no log.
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

    /**
     * In one transaction it writes a work log moving the working status from currentWorkingStatus
     * to 1 (only if isFromSelectedWorkingStatus is true), then a status log if the mapped status
     * changes, and last the status and start_at through updateTaskDates. Unlike pauseTask, it
     * ignores the count of rows changed.
     */
    @Transaction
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
        // changeWorkStatus is called with 1 here, before any database row of this method is
        // written.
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
        // The new status and startAt go into status and start_at together.
        updateTaskDates(taskId, newTaskStatus, startAt)
    }

    /**
     * Follows the same order as changeTaskStatus, with two differences: the work log, moving to 3,
     * is added only when currentWorkingStatus is 1, and the update writes status and end_at.
     * Returns the rows changed as a Long, which is 0 when taskId is missing; in that case a status
     * log from -1 may still have been inserted.
     */
    @Transaction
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
        // With any other working status, no work log is written and changeWorkStatus is not
        // called.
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
        // When endTimeTask is not given, the empty-string default is written into end_at as it is,
        // not as NULL.
        return updateTaskEndTime(taskId, newTaskStatus, endTimeTask).toLong()
    }

    /**
     * Takes the same steps as changeTaskStatus, with a work log to 1, but updates only status and
     * no date; returns the number of rows updated as a Long.
     */
    @Transaction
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
        return updateTaskStatusOnly(taskId, newTaskStatus).toLong()
    }



}
