/*
 * Builds the UI task model from a CurrentLocalTask database entity, using the same TaskModel slots
 * as the TaskLocal mapping but with its own conversions. transformAll maps a list in order.
 */
package mapper

import app.db.entity.CurrentLocalTask
import app.form.model.TaskModel

class TaskEntityToUiMapper : Mapper<CurrentLocalTask, TaskModel> {
    /**
     * Here the creator id becomes text and linkedTaskId passes with no -1 check. contactsNameList
     * and assets are empty lists and assignedUserName is empty. contacts is not passed, so
     * TaskModel's own default applies.
     */
    override fun transform(entity: CurrentLocalTask): TaskModel {
        return TaskModel(
            entity.taskId,
            entity.epicId,
            entity.name,
            entity.status,
            entity.cancelFormId,
            entity.creatorUserId.toString(),
            entity.plannedStartAtDateEmpty,
            entity.createdAt,
            entity.updatedAt,
            entity.isActive,
            isStartNumber = false,
            locationId = entity.locationId.toString(),
            contactName = entity.locationId.toString(),
            contactsNameList = listOf(),
            mainTaskId = entity.mainTaskId,
            description = entity.description,
            linkedTask = entity.linkedTaskId,
            plannedEndAt = entity.plannedEndAtDate,
            assignedUserId = entity.assigneeUserId,
            mainForm = entity.reportMainFormId,
            reportForms = entity.reportFormIds,
            startAt = entity.startAt,
            endAt = entity.endAt,
            plannedStartAtTimeEmpty = entity.duration,
            isSync = entity.syncStatus,
            assignedUserName = "",
            assetsName = "",
            contactsPhone = "",
            assets = listOf(),
            type = entity.type
        )
    }

    fun transformAll(list: List<CurrentLocalTask>): List<TaskModel> {
        return Mapper.ListMapping.transformAll(this, list)
    }
}
