/*
 * Builds the UI task model from a stored TaskLocal and copies most fields as they are.
 * transformAll maps a list in order through Mapper.ListMapping.
 */
package mapper

import app.form.model.TaskModel
import app.localdata.TaskLocal

class TaskDomainToUiMapper : Mapper<TaskLocal, TaskModel> {
    /**
     * Several UI fields get fixed values instead of data: isStartNumber is false, contactsNameList
     * is null, and assetsName and contactsPhone are empty strings. The location id becomes text
     * for locationId. linkedTaskId is filtered, so -1 becomes null while 42 stays 42. The stored
     * duration goes into plannedStartAtTimeEmpty.
     */
    override fun transform(entity: TaskLocal): TaskModel {
        // contactName takes the location id, and description the task's description; both
        // are passed as they stand.
        return TaskModel(
            entity.taskId,
            entity.epicId,
            entity.name,
            entity.status,
            entity.cancelFormId,
            entity.creatorUserId,
            entity.plannedStartAtDate,
            entity.createdAt,
            entity.updatedAt,
            entity.isActive,
            isStartNumber = false,
            locationId = entity.locationId.toString(),
            contactName = entity.locationId.toString(),
            contactsNameList = null,
            mainTaskId = entity.mainTaskId,
            description = entity.description,
            // -1 marks a missing linked task
            linkedTask = entity.linkedTaskId.takeIf { it != -1L },
            plannedEndAt = entity.plannedEndAtDate,
            assignedUserId = entity.assigneeUserId,
            mainForm = entity.reportMainFormId,
            reportForms = entity.reportFormIds,
            startAt = entity.startAt,
            endAt = entity.endAt,
            plannedStartAtTimeEmpty = entity.duration,
            isSync = entity.isSyncStatus,
            assignedUserName = entity.assignedUser,
            assetsName = "",
            contacts = entity.contacts,
            contactsPhone = "",
            assets = entity.assets,
            type = entity.type
        )
    }

    fun transformAll(tasks: List<TaskLocal>): List<TaskModel> {
        return Mapper.ListMapping.transformAll(this, tasks)
    }
}
