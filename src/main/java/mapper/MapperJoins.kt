package mapper

import app.db.entity.CurrentReportFormFieldPropertyConnection
import app.db.entity.LocalEpic
import app.db.entity.LocalInputType
import app.db.entity.LocalReportForm
import app.db.entity.LocalReportFormField
import app.db.entity.LocalTaskResult
import app.form.model.TaskModel
import app.form.model.TaskStatus
import app.form.model.UpdateTasksModel
import app.localdata.AssetItemEntity
import app.localdata.ContactItemEntity
import app.localdata.TaskLocal
import app.model.PlanType
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskAssigneeWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskFormWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListRequest
import aldalia.com.aldalia.data.model.entities.remote.CreateWelbeRenWrapper
import aldalia.com.aldalia.data.model.entities.remote.PointRemote
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel
import aldalia.com.aldalia.data.model.entities.remote.log.EventInfoRemote
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldType
import app.db.entity.LocalTaskResult as TaskResult

/*
 * The constructors the mappers call, under the parameter names and the remote (Int) id types the
 * mappers pass; each builds the class through its own constructor. Calls that match a constructor
 * still reach the constructor, because its explicit import wins over this package.
 */

internal fun AssetItemEntity(
    assetId: Long, isActive: Boolean, updatedAt: String?, contactUser: String?, title: String?,
    createdAt: String?, description: String?, clientId: Int?, locationId: Int?, type: Int?,
    inventoryNumber: String?, serial: String?
) = AssetItemEntity(
    pk = assetId, isActive = isActive, updatedAt = updatedAt, contactUser = contactUser, name = title,
    createdAt = createdAt, description = description, client = clientId, location = locationId, type = type,
    inventoryNumber = inventoryNumber, serialNumber = serial
)

internal fun ContactItemEntity(id: Long, fullName: String?, phoneNumber: String?, email: String?) =
    ContactItemEntity(pk = id, fullName = fullName, phoneNumber = phoneNumber, email = email)

internal fun CreateWelbeRenWrapper(
    count: Int?, size: Int, nextPage: Int?, prevPage: Int?, searchValue: String, listAsset: List<CreateTaskListAssetModel>
) = CreateWelbeRenWrapper(count = count, size = size, nextPage = nextPage, previousPage = prevPage, searchQuery = searchValue, results = listAsset)

internal fun CreateTaskAssigneeWrapper(
    count: Int?, size: Int, nextPage: Int?, prevPage: Int?, searchValue: String, listAssignee: List<CreateTaskListAssigneeModel>
) = CreateTaskAssigneeWrapper(count = count, size = size, nextPage = nextPage, previousPage = prevPage, searchQuery = searchValue, results = listAssignee)

internal fun CreateTaskFormWrapper(
    count: Int?, size: Int, nextPage: Int?, prevPage: Int?, searchValue: String, listForm: List<CreateTaskListFormModel>?
) = CreateTaskFormWrapper(count = count, size = size, nextPage = nextPage, previousPage = prevPage, searchQuery = searchValue, results = listForm)

internal fun CreateTaskListAssigneeModel(userId: String?, firstName: String?, lastName: String?, avatar: String?, isSelected: Boolean?) =
    CreateTaskListAssigneeModel(user = userId, firstName = firstName, secondName = lastName, avatar = avatar, isSelected = isSelected)

internal fun CreateTaskListFormModel(formId: Int?, formName: String?, isSelected: Boolean?) =
    CreateTaskListFormModel(pk = formId, name = formName, isSelected = isSelected)

internal fun UpdateTasksModel(
    id: Int, exist: Boolean, endAt: String, taskBelmeLia: List<LocalTaskResult>, startAt: String, status: TaskStatus
) = UpdateTasksModel(pk = id, isExist = exist, endAt = endAt, taskBelmeLia = taskBelmeLia, startAt = startAt, status = status)

/** The mapper's id is the only value for the remote user field. */
internal fun EventInfoRemote(
    id: String, event: Int, dateTime: String, androidId: String, phoneNumber: String?, deviceModel: String,
    deviceOS: String, appVersion: String, batteryLevel: Int, isCharging: Boolean, lastLocationTime: String?,
    point: PointRemote?, isIgnoredBatteryOptimisation: Boolean?, networkType: Int, gpsServiceSchedules: String
) = EventInfoRemote(
    user = id, event = event, dateTime = dateTime, androidId = androidId, phoneNumber = phoneNumber,
    deviceModel = deviceModel, deviceOS = deviceOS, appVersion = appVersion, batteryLevel = batteryLevel,
    isDeviceCharging = isCharging, lastCoordinatesTime = lastLocationTime, point = point,
    isIgnoringBatteryOptimizations = isIgnoredBatteryOptimisation, networkType = networkType,
    gpsServiceSchedules = gpsServiceSchedules
)

/**
 * The UI model under the mappers' names: the location id text and contact name land in the
 * location text and name, the start time slot carries the duration. TaskModel has no field for
 * assetsName or contactsPhone; the assignee's names are filled in later.
 */
internal fun TaskModel(
    taskId: Long, epicId: Long, name: String, status: TaskStatus, cancelFormId: Long, creatorUserId: String,
    plannedStartAtDateTime: String, createdAt: String, updatedAt: String, isActive: Boolean,
    isStartNumber: Boolean, locationId: String, contactName: String, contactsNameList: List<String>?,
    mainTaskId: Long?, description: String, linkedTask: Long?, plannedEndAt: String, assignedUserId: String?,
    mainForm: Long, reportForms: List<Long?>, startAt: String, endAt: String, plannedStartAtTimeEmpty: Long,
    isSync: Boolean, assignedUserName: String?, assetsName: String, contacts: List<Long>? = null,
    contactsPhone: String, assets: List<Long>?, type: Int?
) = TaskModel(
    taskId = taskId, epicId = epicId, name = name, status = status, cancelFormId = cancelFormId,
    creatorUserId = creatorUserId, plannedStartAtDateTime = plannedStartAtDateTime, createdAt = createdAt,
    updatedAt = updatedAt, isActive = isActive, isUpdatedByPush = isStartNumber, locationText = locationId,
    locationName = contactName, contactsNameList = contactsNameList, mainTaskId = mainTaskId,
    description = description, linkedTaskId = linkedTask, plannedEndAtDate = plannedEndAt,
    assigneeUserId = assignedUserId, reportMainFormId = mainForm, reportFormIds = reportForms.filterNotNull(),
    startAt = startAt, endAt = endAt, duration = plannedStartAtTimeEmpty, syncStatus = isSync,
    assignedUser = assignedUserName, assignedFirstName = null, assignedSecondName = null, assets = assets,
    contacts = contacts, type = type
)

/** The sync flag under the name TaskDomainToUiMapper reads. */
internal val TaskLocal.isSyncStatus: Boolean get() = syncStatus

/** The all-day flag and the plan type's code under the names CreateTaskListRequestMapper uses. */
internal var CreateTaskListRequest.allDay: Boolean
    get() = isAllDay
    set(value) { isAllDay = value }
internal val PlanType.i: Int get() = code

// Remote report and result rows carry Int ids; the local rows keep them as Long.

internal fun LocalEpic(
    id: Int, name: String, creatorId: String, editorId: String, uuid: String, createdAt: String, updatedAt: String, isActive: Boolean
) = LocalEpic(id.toLong(), name, creatorId, editorId, uuid, createdAt, updatedAt, isActive)

internal fun LocalReportFormField(
    id: Int, reportFormName: String, description: String?, link: String?, type: ReportFormFieldType, sort: Int,
    reportFormGroupId: Int, properties: List<Long>?, createdAt: String, updatedAt: String, isActive: Boolean
) = LocalReportFormField(
    id.toLong(), reportFormName, description, link, type, sort.toLong(), reportFormGroupId, properties, createdAt, updatedAt, isActive
)

internal fun CurrentReportFormFieldPropertyConnection(id: Int, reportFormFieldId: Long, propertyId: Long, createdAt: String, value: String?) =
    CurrentReportFormFieldPropertyConnection(id.toLong(), reportFormFieldId, propertyId, createdAt, value)

internal fun LocalReportForm(id: Int, reportFormId: Int, name: String, createdAt: String, updatedAt: String, isActive: Boolean) =
    LocalReportForm(id.toLong(), reportFormId.toLong(), name, createdAt, updatedAt, isActive)

internal fun LocalTaskResult(
    resultId: Number, taskId: Number, formId: Int, formField: Int, value: String, depth: Int, customId: Long,
    parentCustomId: Long, type: LocalInputType, localPatch: String, idServer: Int?
) = TaskResult(
    resultId.toLong(), taskId.toLong(), formId.toLong(), formField.toLong(), value, depth.toLong(), customId,
    parentCustomId, type, localPatch, idServer
)
