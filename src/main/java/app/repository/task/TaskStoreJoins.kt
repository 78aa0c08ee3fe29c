package app.repository.task

import app.dao.LocalTaskStore
import app.di.context.Coordinates
import app.localdata.EpicLocal
import app.localdata.LocalDatabaseSnapshot
import app.localdata.PersonName
import app.localdata.TaskDetail2
import app.localdata.TaskLocal
import app.report.form.ReportFormGroup
import app.report.form.ReportTemplate
import app.reportdata.Connection
import mapper.TaskStatusMapper
import report.model.ReportForm
import report.model.ReportFormField
import report.model.ReportFormPage
import report.model.ReportResponse2

// The store's members under the names and argument names TaskRepositoryImpl calls them by.

internal fun LocalTaskStore.observeEpicTasks(epicId: Long) = observeTasksByEpic(epicId)

internal fun LocalTaskStore.observeFormsByTaskId(formId: Long) = observeFormsById(formId)

internal fun LocalTaskStore.getAssigneesByIds(ids: List<String>) = getProfilesByIds(ids)

internal fun LocalTaskStore.changeTaskStatus(
    mapper: TaskStatusMapper, taskId: Long, status: String, deviceId: String, coordinates: Coordinates, startAt: String,
    timesheetId: Int, isTimesheetOn: Boolean, updateTimesheetIdLocal: (Int) -> Unit
) = changeTaskStatus(mapper, taskId, status, deviceId, coordinates, startAt, timesheetId, isTimesheetOn, updateTimesheetIdLocal)

internal fun LocalTaskStore.pauseTaskStatus(
    mapper: TaskStatusMapper, taskId: Long, status: String, deviceId: String, coordinates: Coordinates,
    timesheetId: Int, isTimesheetOn: Boolean, updateTimesheetIdLocal: (Int) -> Unit, endTimeTask: String = ""
) = pauseTask(mapper, taskId, status, deviceId, coordinates, timesheetId, isTimesheetOn, updateTimesheetIdLocal, endTimeTask)

internal fun LocalTaskStore.finishTaskStatus(
    mapper: TaskStatusMapper, taskId: Long, status: String, deviceId: String, coordinates: Coordinates,
    timesheetId: Int, isTimesheetOn: Boolean, updateTimesheetIdLocal: (Int) -> Unit
) = finishTaskStatus(mapper, taskId, status, deviceId, coordinates, timesheetId, isTimesheetOn, updateTimesheetIdLocal)

internal fun LocalTaskStore.saveLocalTaskData(epicLocals: List<EpicLocal>, response: LocalDatabaseSnapshot, profile: List<PersonName>) =
    saveLocalTaskData(epicLocals.toMutableList(), response, profile)

/** A section's requirement level is the property it links the field to. */
internal val Connection.level: Long get() = propertyId

// The stored template (groups of fields) in the shape the repository maps: the same members in the same order.

internal fun ReportTemplate.toReportForm() = ReportForm().also {
    it.formId = id; it.title = name; it.instructions = description; it.subtitle = createdAt; it.status = updatedAt
    it.notes = resourceType; it.summary = notes; it.completed = active; it.pages = groups?.map { group -> group.toReportFormPage() }
}

internal fun ReportFormGroup.toReportFormPage() = ReportFormPage().also {
    it.pageId = id; it.sectionId = templateId; it.title = name; it.description = description; it.instructions = code
    it.mandatory = active; it.fields = fields?.map { field -> field.toReportFormField() }
}

internal fun app.report.form.ReportFormField.toReportFormField() = ReportFormField().also {
    it.fieldId = id; it.label = reportFormName; it.hint = description; it.defaultValue = label; it.type = type
    it.parentId = sort; it.sortOrder = reportFormGroupId; it.selectedIds = properties; it.description = createdAt
    it.title = updatedAt; it.required = active; it.options = values; it.sections = connections
}

/**
 * The task's stored report form as its upload record: the task id and the form, and the stored task's values under the
 * names InnerFormTaskManager.createTaskRecord hands to createTask (TaskDataSourceJoins): the task id, its main form, its
 * report forms, its name, its creation date and its epic.
 */
internal fun ReportTemplate.toReportResponse(taskId: Long, task: TaskLocal?) = ReportResponse2().also {
    it.taskId = taskId; it.reportId = id; it.reportName = name; it.forms = listOf(toReportForm())
    if (task == null) return@also
    it.userId = task.taskId; it.duration = task.reportMainFormId; it.tagIds = task.reportFormIds.filterNotNull()
    it.reportName = task.name; it.contactEmail = task.createdAt; it.reportId = task.epicId
}

/** The task's detail with the task's own assets: the relation loads every asset at its location. */
internal fun TaskDetail2.withOwnAssets() = apply { reportForms = reportForms?.filter { it != null && it.pk in task?.assets.orEmpty() } }
