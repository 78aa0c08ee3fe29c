/*
 * Converts remote report, property, result and task payloads into the app's local database
 * entities. Most methods copy fields one to one; field types and result input types go through the
 * injected type mappers. Task conversion also changes the status and defaults missing values,
 * using the hasTasks flag the caller passes in. Each method stands alone, so no call order is
 * required.
 */
package mapper

import app.db.entity.CurrentLocalTask
import app.db.entity.CurrentReportFormFieldPropertyConnection
import app.db.entity.LocalEpic
import app.db.entity.LocalProperty
import app.db.entity.LocalReportFieldValue
import app.db.entity.LocalReportForm
import app.db.entity.LocalReportFormField
import app.db.entity.LocalTaskResult
import app.form.model.TaskStatus
import app.util3.DateUtils
import aldalia.com.aldalia.data.model.entities.remote.FormResult
import aldalia.com.aldalia.data.model.entities.remote.PropertyRemote
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldPropertyConnectionRemote
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldRemote
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormGroupRemote
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormRemote
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormValueRemote
import aldalia.com.aldalia.data.model.entities.remote.task.TaskRemote

class RemoteToDomainMapper(
    val taskStatusMapper: TaskStatusMapper,
    private val resultTypeMapper: ResultTypeMapper,
    private val reportFormFieldTypeMapper: ReportFormFieldTypeMapper
) {

    /**
     * A remote report form becomes a LocalEpic; all values are copied unchanged.
     */
    fun toReportForm(entity: ReportFormRemote): LocalEpic {
        return entity.run {
            LocalEpic(
                id,
                name,
                creator,
                editor,
                uuid,
                createdAt,
                updatedAt,
                isActive
            )
        }
    }

    /**
     * Only the field type is translated, by reportFormFieldTypeMapper; properties and timestamps
     * are copied as they are.
     */
    fun toReportFormField(entity: ReportFormFieldRemote): LocalReportFormField {
        return entity.run {
            LocalReportFormField(
                id,
                name,
                description,
                link,
                reportFormFieldTypeMapper.toFieldType(type),
                sort,
                formGroup,
                properties, createdAt, updatedAt, isActive
            )
        }
    }

    /**
     * Field and property ids are widened to Long; a missing createdAt is filled with the current
     * date-time at mapping time, so the stored value is when the data was mapped, not when it was
     * created.
     */
    fun toReportFormFieldPropertyConnection(entity: ReportFormFieldPropertyConnectionRemote): CurrentReportFormFieldPropertyConnection {
        return entity.run {
            CurrentReportFormFieldPropertyConnection(
                id,
                fieldId.toLong(),
                propertyId.toLong(),
                createdAt ?: DateUtils.currentDateTime(),
                value
            )
        }
    }

    /**
     * A remote form group becomes a LocalReportForm, with its owning form id copied from form.
     */
    fun toReportFormGroup(entity: ReportFormGroupRemote): LocalReportForm {
        return entity.run {
            LocalReportForm(
                id,
                this.form,
                name,
                createdAt,
                updatedAt,
                isActive
            )
        }
    }

    /**
     * Custom ids are converted to Long. mobileData is turned into an input type by
     * ResultTypeMapper, which maps any unknown string to SIGNATURE.
     */
    fun toFormResult(entity: FormResult): LocalTaskResult {
        return entity.run {
            LocalTaskResult(
                mobileId,
                taskId,
                form,
                formField,
                value,
                depth,
                customId.toLong(),
                parentCustomId.toLong(),
                resultTypeMapper.transform(mobileData),
                localPath,
                pk
            )
        }
    }

    fun toProperty(entity: PropertyRemote): LocalProperty {
        return entity.run {
            LocalProperty(pk, name, description, createdAt, updatedAt, isActive)
        }
    }

    fun toReportFormValue(entity: ReportFormValueRemote): LocalReportFieldValue {
        return entity.run {
            LocalReportFieldValue(id, formFieldId, value, sort, createdAt, updatedAt, isActive)
        }
    }

    /**
     * hasTasks comes from the caller and both decides the stored status and feeds the final
     * boolean argument.
     */
    fun toTask(entity: TaskRemote, hasTasks: Boolean): CurrentLocalTask {
        val taskStatus = entity.run {
            val statusLocal = taskStatusMapper.toTaskStatus(status)
            // A task in progress without any tasks is shown as paused
            val newStatus = if (!hasTasks && statusLocal == TaskStatus.IN_PROGRESS) {
                TaskStatus.ON_PAUSE
            } else {
                statusLocal
            }

            // Missing values get placeholders: epic 0, main and linked task -1, duration -1,
            // isAllDay false, and empty strings for text. startAt fills two slots. The boolean
            // argument reduces to hasTasks or a raw status other than IN_PROGRESS. For example,
            // hasTasks false with IN_PROGRESS gives ON_PAUSE and false, while hasTasks true with
            // IN_PROGRESS keeps IN_PROGRESS and gives true.
            CurrentLocalTask(
                id,
                epicId ?: 0,
                name,
                newStatus,
                mainCancelForm,
                creator,
                plannedStartAt,
                "",
                createdAt,
                updatedAt,
                isActive,
                location,
                mainTask?.toLong() ?: -1,
                description ?: "",
                linkedTask?.toLong() ?: -1,
                "",
                plannedEndAt ?: "",
                assignedUser,
                mainReportForm,
                reportForms,
                startAt ?: "",
                startAt ?: "",
                endAt ?: "",
                duration ?: -1,
                ((taskStatusMapper.toTaskStatus(status) != TaskStatus.IN_PROGRESS) && true == !hasTasks) || hasTasks,
                isAllDay ?: false,
                type
            )
        }
        return taskStatus
    }

}
