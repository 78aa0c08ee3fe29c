package app.dao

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

/**
 * Storage contract for tasks, their report forms, field values and linked entities. It also
 * provides the reference-field resolution and bulk graph save built on top of those calls.
 */
abstract class TaskRepository {

    abstract fun observeTaskById(currentTaskId: Long): Flowable<CurrentLocalTask>
    abstract fun observeFormValuesByTask(taskId: Long): Maybe<MutableList<LocalTaskResult>?>
    abstract fun observeFormValuesByForm(formId: Long): Flowable<MutableList<LocalTaskResult>?>
    abstract fun observeFormValuesByField(formField: Long): Flowable<MutableList<LocalTaskResult>?>
    abstract fun observeTaskResults(
        idTask: MutableList<Long?>?,
        filterValues: MutableList<String?>?
    ): Maybe<List<LocalTaskResult?>?>?
    abstract fun observeFormValuesByIds(reportFormValueByIds: List<Long?>?): Single<List<LocalTaskResult?>?>?
    abstract fun observePropertiesByIds(propertiesIds : List<Long?>?): Single<List<LocalProperty?>?>?
    abstract fun observeTaskReport(reportFormMainId: Long): Maybe<CurrentLocalTask?>
    abstract fun observeCurrentTask(currentTaskId: Long): Single<CurrentLocalTask>
    //resuelve el campo a mostrar
    abstract fun observeFieldConnection(fieldId: Long): Single<CurrentReportFormFieldPropertyConnection?>?
    abstract fun getFieldConnection(fieldId: Long): CurrentReportFormFieldPropertyConnection?
    abstract fun observeReportValues(reportFormValueById: Long): Single<MutableList<ReportFormField?>?>
    abstract fun getTaskById(currentTaskId: Long): CurrentLocalTask?


    abstract fun deleteFormValues(formValues: List<Long>)
    abstract fun insertForm(formDB: LocalEpic)

    abstract fun deleteFieldById(fieldId: Long)

    abstract fun deleteFormValueById(formValue: Long)

    abstract fun getTaskByStatus(taskStatus: String): CurrentLocalTask?

    abstract fun updateTaskField(id: Long, value: String)
    abstract fun updateTaskGroup(id: Long, value: Long)
    abstract fun getFormOptionById(id: Long): LocalReportFormGroup?
    abstract fun insertGroup(dbGroup: LocalReportForm)

    abstract fun insertTask(task: CurrentLocalTask)

    abstract fun insertProperty(property: LocalProperty)
    abstract fun getTaskFormValues(taskId: Long): MutableList<LocalTaskResult?>?
    abstract fun insertFormOption(dbFormOption: LocalReportFormGroup)
    abstract fun insertFormValue(values: LocalTaskResult): Long
    abstract fun insertFormValues(values: List<LocalTaskResult>): List<Long>
    abstract fun saveFieldConnections(reportFormFieldPropertyConnectionViews: List<CurrentReportFormFieldPropertyConnection>)
    abstract fun insertField(dbReportFormField: LocalReportFormField)
    abstract fun insertValue(dbReportFieldValue: LocalReportFieldValue)
    abstract fun getFieldByTask(taskId: Long): LocalReportFormField?

    abstract fun insertFieldConnection(connection: CurrentReportFormFieldPropertyConnection)

    abstract fun getValueByTask(taskId: Long): LocalReportFieldValue?
    abstract fun getGroupByTask(taskId: Long): LocalReportForm?
    abstract fun getFormByTask(taskId: Long): LocalEpic?
    abstract fun getPropertyByTask(taskId: Long): LocalProperty?
    abstract fun getFieldConnectionByTask(taskId: Long): CurrentReportFormFieldPropertyConnection?

    abstract fun saveForms(forms: List<LocalEpic>) //epics
    abstract fun saveTasks(tasks: List<CurrentLocalTask>)
    abstract fun saveGroups(groups: List<LocalReportForm>)
    abstract fun saveFields(dbReportFormFields: List<LocalReportFormField>)
    abstract fun saveValues(dbReportFieldValues: List<LocalReportFieldValue>)
    abstract fun saveProperties(propertyValues: List<LocalProperty>)
    abstract fun getFormsByIds(formsIdsList: MutableList<Long?>?): Single<MutableList<ReportTemplate?>?>?
    abstract fun observeFormsById(formId: Long)   : Flowable<MutableList<ReportTemplate?>?>?
    abstract fun updateTaskStartedAt(taskId: Long, startedAt: String)
    abstract fun getAllProperties(): List<LocalProperty?>?
    abstract fun tasksFromInProgressToOnPauseByTaskId(
        pk: Long,
        statusPause: String,
        duration: Long,
        endTimeTask: String = "",
        syncStatus : Boolean
    ): Int
    abstract fun pauseTask(
        taskId: Long,
        status: String,
        duration: Long,
        endTimeTask: String = "",
        syncStatus: Boolean
    ): Int
    abstract fun getTaskValues(taskId: Long): List<LocalTaskResult>?
    abstract fun getContactsByIds(contacts: List<Long>?):List<ContactItemEntity?>?
    abstract fun resumeTask(taskId: Long, status: String, resumedAt: String, syncStatus :Boolean): Int
    abstract fun markTaskSynced(taskId: Long, isSync :Boolean): Int
    abstract fun updateTaskSyncStatus(taskId: Long, isSync: Boolean, status: String): Int
    abstract fun getFormValuesByDepth(taskId: Long, formId: Long, depth:Long): Single<List<LocalTaskResult?>?>?
    abstract fun getClientById(id: Long): ClientItemEntity?
    abstract fun getAssetsByIds(assets: List<Long?>): List<AssetItemEntity?>?
    abstract fun getFormValuesByTask(taskId: Long): List<LocalTaskResult?>?
    abstract fun observeAllFormValues(): Maybe<List<LocalTaskResult>>
    abstract fun observeTasksByUser(assignedUser: String): Flowable<List<CurrentLocalTask>>?
    abstract fun observeTasksByFilters(filterValues: List<String?>): Flowable<List<CurrentLocalTask>?>
    abstract fun getTaskByUserAndId(assignedUser : String? , taskId: Long): CurrentLocalTask?
    abstract fun updateTaskSchedule(
        pk: Long,
        endAt: String,
        startAt: String,
        status: String,
        syncStatus :Boolean
    ): Int

    abstract fun deleteFieldsByIds(ids: List<Long>)

    abstract fun getTaskSnapshot(taskId: Long): CurrentLocalTask?
    abstract fun getLocalTask(taskId: Long): TaskLocal?
    abstract fun getLocationById(id: Long): Location2?

    abstract fun observeFormValuesWithDepth(
        taskId: Long,
        formId: Long,
        formFieldId: Long,
        depth: Long,
        customId: Long
    ): Single<MutableList<LocalTaskResult?>?>
    abstract fun observeFormValuesByTaskAndForm(
        taskId: Long,
        formId: Long,
        formFieldId: Long
    ): Single<MutableList<LocalTaskResult?>?>
    /**
     * Serializes the object with Gson, then reads one key back as a string. JSONObject.getString
     * throws if the key is missing or the provider returns null, because Gson turns null into
     * "null" and that is not an object.
     */
    private fun<T> extractJsonField(provider: () -> T, field: String) = JSONObject(Gson().toJson(provider())).getString(field)

    /**
     * Returns "" when the field has no connection, when the connection is not a reference
     * property, when the task is missing, or when the entity prefix is not one of client,
     * location, contact or asset.
     */
    open fun resolveFieldValue(fieldId: Long, taskId: Long): String{
        val value = getFieldConnection(fieldId) ?: return ""
        if(value.propertyId == FieldConstants.REFERENCE_PROPERTY_ID) {
            val task = getLocalTask(taskId)

            if (task != null) {
                // the value has the form "<entity>.<property>"
                val result = value.value?.split(".")?.get(0)?:value.value
                // A value without a dot makes get(1) throw IndexOutOfBoundsException; the elvis
                // only covers a null value. For example, "client.name" gives the entity "client"
                // and the key "name".
                val field = value.value?.split(".")?.get(1)?: ""
                when (result) {
                    "client" -> {
                            // A client is reached through the task's location, so a missing
                            // location yields "" and no client lookup happens.
                            val location = getLocationById(task.locationId)
                            if (location != null){
                                return extractJsonField({
                                    getClientById(location.client.toLong())
                                }, field)
                            }else return ""
                    }
                    "location" -> return extractJsonField({
                        getLocationById(task.locationId)
                    }, field)
                    "contact" -> {
                        val argument = getContactsByIds(task.contacts)
                        if (argument==null|| argument.isEmpty())
                            return ""
                        else{
                            // Only the first contact in the returned list is used, even when the
                            // task has several.
                            return extractJsonField({
                                argument[0]
                            }, field)
                        }
                    }
                    "asset" -> {
                        val argument = getAssetsByIds(task.assets)
                        if (argument==null|| argument.isEmpty())
                            return ""
                        else{
                            // Only the first asset in the returned list is used.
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
     * Saves in parent-to-child order: tasks, then forms, groups, fields, field connections, values
     * and properties. Nothing here wraps the calls in a transaction, so a failure partway leaves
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
        saveFieldConnections(fieldsConnection)
        saveValues(values)
        saveProperties(properties)
    }
}
