/*
 * Room data access for the current_tasks table and the report-form tables attached to it: forms,
 * groups, fields, values, properties, property connections, and the per-task results in
 * current_report_form_results. Reads come in three shapes: Flowable streams that emit again after
 * table writes, one-shot Maybe and Single queries, and blocking lookups. saveTaskGraph stores a
 * whole graph in order, parents first. resolveFieldValue turns a field whose connection points at
 * the reference property into text taken from the task's client, location, first contact or first
 * asset. The status, timing and sync_status updates return the number of rows changed.
 */
package app.dao
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert

import app.constants.FieldConstants
import app.db.entity.CurrentLocalTask
import app.db.entity.CurrentReportFormFieldPropertyConnection
import app.db.entity.LocalEpic
import app.db.entity.LocalProperty
import app.db.entity.LocalReportFieldValue
import app.db.entity.LocalReportForm
import app.db.entity.LocalReportFormField
import app.db.entity.LocalReportFormGroup
import app.db.entity.LocalTaskResult
import app.localdata.AssetItemEntity
import app.localdata.ClientItemEntity
import app.localdata.ContactItemEntity
import app.localdata.Location2
import app.localdata.TaskLocal
import app.report.form.ReportFormField
import app.report.form.ReportTemplate
import com.google.gson.Gson
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import org.json.JSONObject

@Dao
abstract class TaskRepository {

    /**
     * The Flowable emits nothing while no row has this pk and starts once one appears; after that,
     * it emits again on every write to current_tasks.
     */
    @Query("SELECT * FROM current_tasks WHERE pk = :currentTaskId")
    abstract fun observeTaskById(currentTaskId: Long): Flowable<CurrentLocalTask>
    /**
     * Emits the list once, and the list is empty when the task has no results.
     */
    @Query("SELECT * FROM current_report_form_results WHERE task_id = :taskId")
    abstract fun observeFormValuesByTask(taskId: Long): Maybe<MutableList<LocalTaskResult>?>
    @Query("SELECT * FROM current_report_form_results WHERE form_id = :formId")
    abstract fun observeFormValuesByForm(formId: Long): Flowable<MutableList<LocalTaskResult>?>
    @Query("SELECT * FROM current_report_form_results WHERE form_field = :formField")
    abstract fun observeFormValuesByField(formField: Long): Flowable<MutableList<LocalTaskResult>?>
    /**
     * A result is returned only if its task_id and its value are both in the given lists; an empty
     * list on either side gives no rows.
     */
    @Query("SELECT * FROM current_report_form_results WHERE task_id IN (:idTask) AND value IN (:filterValues)")
    abstract fun observeTaskResults(
        idTask: MutableList<Long?>?,
        filterValues: MutableList<String?>?
    ): Maybe<List<LocalTaskResult?>?>?
    @Query("SELECT * FROM current_report_form_results WHERE pk IN (:reportFormValueByIds)")
    abstract fun observeFormValuesByIds(reportFormValueByIds: List<Long?>?): Single<List<LocalTaskResult?>?>?
    @Query("SELECT * FROM current_report_form_field_property WHERE pk IN (:propertiesIds)")
    abstract fun observePropertiesByIds(propertiesIds : List<Long?>?): Single<List<LocalProperty?>?>?
    @Query("SELECT * FROM current_tasks WHERE report_form_main_id = :reportFormMainId LIMIT 1")
    abstract fun observeTaskReport(reportFormMainId: Long): Maybe<CurrentLocalTask?>
    /**
     * When the row is missing, this Single fails with EmptyResultSetException; getTaskById returns
     * null in that case, and observeTaskById emits nothing.
     */
    @Query("SELECT * FROM current_tasks WHERE pk = :currentTaskId")
    abstract fun observeCurrentTask(currentTaskId: Long): Single<CurrentLocalTask>
    //resuelve el campo a mostrar
    @Query("SELECT * FROM current_report_form_field_property_connection WHERE form_field = :fieldId LIMIT 1")
    abstract fun observeFieldConnection(fieldId: Long): Single<CurrentReportFormFieldPropertyConnection?>?
    @Query("SELECT * FROM current_report_form_field_property_connection WHERE form_field = :fieldId LIMIT 1")
    abstract fun getFieldConnection(fieldId: Long): CurrentReportFormFieldPropertyConnection?
    @Transaction
    @Query("SELECT * FROM current_report_form_fields WHERE report_form_group_id = :reportFormValueById ORDER BY sort")
    abstract fun observeReportValues(reportFormValueById: Long): Single<MutableList<ReportFormField?>?>
    /**
     * A blocking read that returns null when no row has this pk.
     */
    @Query("SELECT * FROM current_tasks WHERE pk = :currentTaskId")
    abstract fun getTaskById(currentTaskId: Long): CurrentLocalTask?


    @Query("DELETE FROM current_report_form_results WHERE pk IN (:formValues)")
    abstract fun deleteFormValues(formValues: List<Long>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertForm(formDB: LocalEpic)

    /**
     * Removes only the field row; results that point at it through form_field are not touched
     * here.
     */
    @Query("DELETE FROM current_report_form_fields WHERE pk = :fieldId")
    abstract fun deleteFieldById(fieldId: Long)

    @Query("DELETE FROM current_report_form_results WHERE pk = :formValue")
    abstract fun deleteFormValueById(formValue: Long)

    /**
     * There is no ORDER BY, so any one matching task may be returned; the result is null when none
     * matches.
     */
    @Query("SELECT * FROM current_tasks WHERE status = :taskStatus LIMIT 1")
    abstract fun getTaskByStatus(taskStatus: String): CurrentLocalTask?

    @Query("UPDATE current_report_form_results SET value = :value WHERE pk = :id")
    abstract fun updateTaskField(id: Long, value: String)
    /**
     * Writes value into the depth column, the column that getFormValuesByDepth and
     * observeFormValuesWithDepth filter on.
     */
    @Query("UPDATE current_report_form_results SET depth = :value WHERE pk = :id")
    abstract fun updateTaskGroup(id: Long, value: Long)
    /**
     * Reads current_report_form_options and returns null when no row has this pk.
     */
    @Query("SELECT * FROM current_report_form_options WHERE pk = :id")
    abstract fun getFormOptionById(id: Long): LocalReportFormGroup?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertGroup(dbGroup: LocalReportForm)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTask(task: CurrentLocalTask)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProperty(property: LocalProperty)
    @Query("SELECT * FROM current_report_form_results WHERE task_id = :taskId")
    abstract fun getTaskFormValues(taskId: Long): MutableList<LocalTaskResult?>?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFormOption(dbFormOption: LocalReportFormGroup)
    /**
     * Returns the rowid of the row inserted or replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFormValue(values: LocalTaskResult): Long
    /**
     * Returns one rowid for each element, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFormValues(values: List<LocalTaskResult>): List<Long>
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveFieldConnections(reportFormFieldPropertyConnectionViews: List<CurrentReportFormFieldPropertyConnection>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertField(dbReportFormField: LocalReportFormField)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertValue(dbReportFieldValue: LocalReportFieldValue)
    /**
     * Returns the field of some result this task has; with LIMIT 1 and no ORDER BY, which one is
     * up to SQLite, and the result is null when the task has no results. The *ByTask lookups below
     * use the same pattern.
     */
    @Query("SELECT current_report_form_fields.* FROM current_report_form_fields INNER JOIN current_report_form_results ON current_report_form_results.form_field = current_report_form_fields.pk WHERE current_report_form_results.task_id = :taskId LIMIT 1")
    abstract fun getFieldByTask(taskId: Long): LocalReportFormField?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFieldConnection(connection: CurrentReportFormFieldPropertyConnection)

    /**
     * Joins values to results through the field id, so it returns a value row for some field this
     * task has results for.
     */
    @Query("SELECT current_report_form_values.* FROM current_report_form_values INNER JOIN current_report_form_results ON current_report_form_results.form_field = current_report_form_values.report_form_field_id WHERE current_report_form_results.task_id = :taskId LIMIT 1")
    abstract fun getValueByTask(taskId: Long): LocalReportFieldValue?
    @Query("SELECT current_report_form_groups.* FROM current_report_form_groups INNER JOIN current_report_form_results ON current_report_form_results.form_id = current_report_form_groups.report_form_id WHERE current_report_form_results.task_id = :taskId LIMIT 1")
    abstract fun getGroupByTask(taskId: Long): LocalReportForm?
    @Query("SELECT current_report_forms.* FROM current_report_forms INNER JOIN current_tasks ON current_tasks.report_form_main_id = current_report_forms.pk WHERE current_tasks.pk = :taskId LIMIT 1")
    abstract fun getFormByTask(taskId: Long): LocalEpic?
    @Query("SELECT current_report_form_field_property.* FROM current_report_form_field_property INNER JOIN current_report_form_field_property_connection ON current_report_form_field_property_connection.property_id = current_report_form_field_property.pk INNER JOIN current_report_form_results ON current_report_form_results.form_field = current_report_form_field_property_connection.form_field WHERE current_report_form_results.task_id = :taskId LIMIT 1")
    abstract fun getPropertyByTask(taskId: Long): LocalProperty?
    @Query("SELECT current_report_form_field_property_connection.* FROM current_report_form_field_property_connection INNER JOIN current_report_form_results ON current_report_form_results.form_field = current_report_form_field_property_connection.form_field WHERE current_report_form_results.task_id = :taskId LIMIT 1")
    abstract fun getFieldConnectionByTask(taskId: Long): CurrentReportFormFieldPropertyConnection?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveForms(forms: List<LocalEpic>) //epics
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveTasks(tasks: List<CurrentLocalTask>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveGroups(groups: List<LocalReportForm>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveFields(dbReportFormFields: List<LocalReportFormField>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveValues(dbReportFieldValues: List<LocalReportFieldValue>)
    @Upsert // a replace would delete the property, and with it every field's link to it (CurrentReportFormFieldPropertyConnection)
    abstract fun saveProperties(propertyValues: List<LocalProperty>)
    /**
     * Null elements in the list bind as NULL, which never equals a pk, so they match nothing.
     */
    @Transaction
    @Query("SELECT * FROM current_report_forms WHERE pk IN (:formsIdsList)")
    abstract fun getFormsByIds(formsIdsList: MutableList<Long?>?): Single<MutableList<ReportTemplate?>?>?
    @Transaction
    @Query("SELECT * FROM current_report_forms WHERE pk = :formId")
    abstract fun observeFormsById(formId: Long)   : Flowable<MutableList<ReportTemplate?>?>?
    @Query("UPDATE current_tasks SET planned_start_at = :startedAt WHERE pk = :taskId")
    abstract fun updateTaskStartedAt(taskId: Long, startedAt: String)
    @Query("SELECT * FROM current_report_form_field_property")
    abstract fun getAllProperties(): List<LocalProperty?>?
    @Query("UPDATE current_tasks SET status = :statusPause, duration = :duration, end_at = :endTimeTask, sync_status = :syncStatus WHERE pk = :pk")
    abstract fun tasksFromInProgressToOnPauseByTaskId(
        pk: Long,
        statusPause: String,
        duration: Long,
        endTimeTask: String = "",
        syncStatus : Boolean
    ): Int
    /**
     * Runs the same SQL as tasksFromInProgressToOnPauseByTaskId; both return 0 when no row has
     * this id, and both write the empty-string default of endTimeTask into end_at as it is.
     */
    @Query("UPDATE current_tasks SET status = :status, duration = :duration, end_at = :endTimeTask, sync_status = :syncStatus WHERE pk = :taskId")
    abstract fun pauseTask(
        taskId: Long,
        status: String,
        duration: Long,
        endTimeTask: String = "",
        syncStatus: Boolean
    ): Int
    /**
     * Runs the same query as getTaskFormValues and getFormValuesByTask; only the declared
     * nullability of the result differs.
     */
    @Query("SELECT * FROM current_report_form_results WHERE task_id = :taskId")
    abstract fun getTaskValues(taskId: Long): List<LocalTaskResult>?
    @Query("SELECT * FROM contact_item_local_entity WHERE id IN (:contacts)")
    abstract fun getContactsByIds(contacts: List<Long>?):List<ContactItemEntity?>?
    @Query("UPDATE current_tasks SET status = :status, resumed_at = :resumedAt, sync_status = :syncStatus WHERE pk = :taskId")
    abstract fun resumeTask(taskId: Long, status: String, resumedAt: String, syncStatus :Boolean): Int
    /**
     * Writes the given flag into sync_status; Room stores false as 0, which is what
     * observeUnsyncedCurrentTasks selects.
     */
    @Query("UPDATE current_tasks SET sync_status = :isSync WHERE pk = :taskId")
    abstract fun markTaskSynced(taskId: Long, isSync :Boolean): Int
    @Query("UPDATE current_tasks SET sync_status = :isSync, status = :status WHERE pk = :taskId")
    abstract fun updateTaskSyncStatus(taskId: Long, isSync: Boolean, status: String): Int
    /**
     * Compares depth for equality, so it returns the results of this task and form at exactly this
     * depth.
     */
    @Query("SELECT * FROM current_report_form_results WHERE task_id = :taskId AND form_id = :formId AND depth = :depth")
    abstract fun getFormValuesByDepth(taskId: Long, formId: Long, depth:Long): Single<List<LocalTaskResult?>?>?
    @Query("SELECT * FROM clients_item_entity WHERE pk = :id")
    abstract fun getClientById(id: Long): ClientItemEntity?
    @Query("SELECT * FROM assets_item_local_entity WHERE id IN (:assets)")
    abstract fun getAssetsByIds(assets: List<Long?>): List<AssetItemEntity?>?
    @Query("SELECT * FROM current_report_form_results WHERE task_id = :taskId")
    abstract fun getFormValuesByTask(taskId: Long): List<LocalTaskResult?>?
    @Query("SELECT * FROM current_report_form_results")
    abstract fun observeAllFormValues(): Maybe<List<LocalTaskResult>>
    @Query("SELECT * FROM current_tasks WHERE assignee_user_id = :assignedUser")
    abstract fun observeTasksByUser(assignedUser: String): Flowable<List<CurrentLocalTask>>?
    @Query("SELECT * FROM current_tasks WHERE status IN (:filterValues)")
    abstract fun observeTasksByFilters(filterValues: List<String?>): Flowable<List<CurrentLocalTask>?>
    /**
     * assignedUser may be null, but assignee_user_id = NULL is never true in SQL, so a null user
     * always gives null.
     */
    @Query("SELECT * FROM current_tasks WHERE assignee_user_id = :assignedUser AND pk = :taskId")
    abstract fun getTaskByUserAndId(assignedUser : String? , taskId: Long): CurrentLocalTask?
    @Query("UPDATE current_tasks SET end_at = :endAt, start_at = :startAt, status = :status, sync_status = :syncStatus WHERE pk = :pk")
    abstract fun updateTaskSchedule(
        pk: Long,
        endAt: String,
        startAt: String,
        status: String,
        syncStatus :Boolean
    ): Int

    @Query("DELETE FROM current_report_form_fields WHERE pk IN (:ids)")
    abstract fun deleteFieldsByIds(ids: List<Long>)

    /**
     * Runs the same query as getTaskById.
     */
    @Query("SELECT * FROM current_tasks WHERE pk = :taskId")
    abstract fun getTaskSnapshot(taskId: Long): CurrentLocalTask?
    @Query("SELECT * FROM tasks WHERE pk = :taskId")
    abstract fun getLocalTask(taskId: Long): TaskLocal?
    @Query("SELECT * FROM locations WHERE id = :id")
    abstract fun getLocationById(id: Long): Location2?

    @Query("SELECT * FROM current_report_form_results WHERE task_id = :taskId AND form_id = :formId AND form_field = :formFieldId AND depth = :depth AND parent_custom_id = :customId")
    abstract fun observeFormValuesWithDepth(
        taskId: Long,
        formId: Long,
        formFieldId: Long,
        depth: Long,
        customId: Long
    ): Single<MutableList<LocalTaskResult?>?>
    /**
     * Works like observeFormValuesWithDepth without the depth and parent_custom_id filters.
     */
    @Query("SELECT * FROM current_report_form_results WHERE task_id = :taskId AND form_id = :formId AND form_field = :formFieldId")
    abstract fun observeFormValuesByTaskAndForm(
        taskId: Long,
        formId: Long,
        formFieldId: Long
    ): Single<MutableList<LocalTaskResult?>?>
    /**
     * Serialises the object from provider with Gson, parses the JSON again with org.json and reads
     * one key as a string. The keys are the names Gson writes, and getString turns numbers and
     * booleans into text, so a field holding 42 gives "42"; JSONObject.getString throws
     * JSONException when the key is absent.
     */
    private fun<T> extractJsonField(provider: () -> T, field: String) = JSONObject(Gson().toJson(provider())).getString(field)

    /**
     * Returns text for a report field by following its first property connection. A lookup happens
     * only when the connection's propertyId is FieldConstants.REFERENCE_PROPERTY_ID and the task
     * exists in the tasks table; every other path, including an entity prefix not handled below,
     * returns an empty string.
     */
    open fun resolveFieldValue(fieldId: Long, taskId: Long): String{
        val value = getFieldConnection(fieldId) ?: return ""
        if(value.propertyId == FieldConstants.REFERENCE_PROPERTY_ID) {
            // The task is read from the tasks table, not current_tasks, because its locationId,
            // contacts and assets drive the lookups below.
            val task = getLocalTask(taskId)

            if (task != null) {
                // the value has the form "<entity>.<property>"
                val result = value.value?.split(".")?.get(0)?:value.value
                // Example: "client.name" splits into the entity "client" and the key "name", which
                // the client branch then reads from the task's client row.
                val field = value.value?.split(".")?.get(1)?: ""
                when (result) {
                    "client" -> {
                            // The client is reached through the task's location: the location's
                            // client id loads the row from clients_item_entity by pk. A missing
                            // location gives an empty string.
                            val location = getLocationById(task.locationId)
                            if (location != null){
                                return extractJsonField({
                                    getClientById(location.client.toLong())
                                }, field)
                            }else return ""
                    }
                    "location" -> return extractJsonField({
                        // The lookup runs inside extractJsonField, and only when this branch is
                        // taken.
                        getLocationById(task.locationId)
                    }, field)
                    "contact" -> {
                        // Only the first contact row is used, and the query has no ORDER BY to fix
                        // which row comes first; a null or empty result gives an empty string.
                        val argument = getContactsByIds(task.contacts)
                        if (argument==null|| argument.isEmpty())
                            return ""
                        else{
                            return extractJsonField({
                                argument[0]
                            }, field)
                        }
                    }
                    "asset" -> {
                        // Follows the same rule as contacts: only the first asset row returned is
                        // read.
                        val argument = getAssetsByIds(task.assets)
                        if (argument==null|| argument.isEmpty())
                            return ""
                        else{
                            return extractJsonField({
                                argument[0]
                            }, field)
                        }
                    }
                }
            }
        }

        return ""
    }

    /**
     * Saves in parent-to-child order: tasks, then forms, groups, fields, properties, field
     * connections and values. Nothing here wraps the calls in a transaction, so a failure partway leaves
     * the earlier lists stored.
     */
    open fun saveTaskGraph(
        tasks: List<CurrentLocalTask>,
        forms: List<LocalEpic>,
        groups: List<LocalReportForm>,
        fields: List<LocalReportFormField>,
        fieldsConnection: List<CurrentReportFormFieldPropertyConnection>,
        values: List<LocalReportFieldValue>,
        properties: List<LocalProperty>
    ) {

        saveTasks(tasks)
        saveForms(forms)
        saveGroups(groups)
        saveFields(fields)
        saveProperties(properties)
        saveFieldConnections(fieldsConnection)
        saveValues(values)
    }

    // CurrentTaskRepository: the current-task rows and results it reads and writes
    @Query("SELECT * FROM current_tasks")
    abstract fun observeAllCurrentTasks(): Flowable<List<CurrentLocalTask>>
    /**
     * sync_status = 0 matches rows stored with a false flag, as written by markTaskSynced,
     * updateTaskSyncStatus and the pause, resume and schedule updates.
     */
    @Query("SELECT * FROM current_tasks WHERE sync_status = 0")
    abstract fun observeUnsyncedCurrentTasks(): Flowable<List<CurrentLocalTask>>
    /**
     * Maybe emits the matching rows, or an empty list when there are none.
     */
    @Query("SELECT * FROM current_tasks WHERE pk = :taskId")
    abstract fun observeTaskRows(taskId: Long): Maybe<List<CurrentLocalTask>>
    /**
     * Returns the number of rows deleted, which is 0 when the task is absent.
     */
    @Query("DELETE FROM current_tasks WHERE pk = :taskId")
    abstract fun deleteCurrentTask(taskId: Long): Int
    @Query("DELETE FROM current_tasks WHERE pk IN (:taskIds)")
    abstract fun deleteCurrentTasks(taskIds: List<Long>): Int
    @Query("UPDATE current_tasks SET status = :status WHERE pk = :taskId")
    abstract fun updateCurrentTaskStatus(taskId: Long, status: String): Int
    @Query("UPDATE current_tasks SET planned_end_at_date = :endAt WHERE pk = :taskId")
    abstract fun updateTaskPlannedEnd(taskId: Long, endAt: String): Int
    @Query("UPDATE current_tasks SET planned_start_at = :startAt, planned_end_at_date = :endAt WHERE pk = :taskId")
    abstract fun updateTaskPlannedDates(taskId: Long, startAt: String, endAt: String): Int
    @Query("UPDATE current_tasks SET assignee_user_id = :assignedUser WHERE pk = :taskId")
    abstract fun updateTaskAssignee(taskId: Long, assignedUser: String): Int
    @Query("UPDATE current_tasks SET duration = :duration, sync_status = :syncStatus WHERE pk = :taskId")
    abstract fun updateTaskDuration(taskId: Long, duration: Long, syncStatus: Boolean): Int
    @Query("UPDATE current_tasks SET status = :status, duration = :duration, sync_status = :syncStatus WHERE pk = :taskId")
    abstract fun updateTaskStatusAndDuration(taskId: Long, status: String, duration: Long, syncStatus: Boolean): Int
    @Query("SELECT * FROM current_report_form_results WHERE task_id IN (:taskIds)")
    abstract fun observeFormValuesByTaskIds(taskIds: List<Long>): Maybe<List<LocalTaskResult>>
    @Query("SELECT * FROM current_report_form_results WHERE form_field IN (:fieldIds)")
    abstract fun observeFormValuesByFields(fieldIds: List<Long>): Single<List<LocalTaskResult>>
    /**
     * Rows whose type is NULL are left out as well, because NULL != skippedType is not true in
     * SQL; an empty statuses list gives no rows.
     */
    @Query("SELECT current_report_form_results.* FROM current_report_form_results INNER JOIN current_tasks ON current_tasks.pk = current_report_form_results.task_id WHERE current_tasks.status IN (:statuses) AND current_report_form_results.type != :skippedType")
    abstract fun observeFormValuesOfTasksInStatus(statuses: List<String>, skippedType: String): Maybe<List<LocalTaskResult>>
    @Transaction
    @Query("SELECT * FROM current_report_form_fields WHERE pk = :fieldId")
    abstract fun observeFieldsById(fieldId: Long): Single<List<ReportFormField>>
}
