/*
 * Converts an UpdateTasksResponse into an UpdateTasksModel, filling defaults for missing fields
 * and handing nested form results and the status code to the two injected mappers.
 */
package mapper

import app.db.entity.LocalTaskResult
import app.form.model.TaskStatus
import app.form.model.UpdateTasksModel
import aldalia.com.aldalia.data.model.entities.remote.TaskBelmeLiaItemResponses
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponse

class UpdateTasksModelMapper(
    private val formResultToEntityMapper: TaskFormResultResponseMapper,
    private val taskStatusMapper: TaskStatusMapper
) : Mapper<UpdateTasksResponse, UpdateTasksModel> {

    /**
     * A null list becomes an empty one instead of being passed to transformAll.
     */
    private fun mapBelmeLia(data: List<TaskBelmeLiaItemResponses>?): List<LocalTaskResult> =
        data?.let { formResultToEntityMapper.transformAll(data) } ?: emptyList()

    /**
     * Defaults when absent: id -1, exist true, start and end times empty strings, status NONE; a
     * present status of 4 decodes to IN_PROGRESS.
     */
    override fun transform(entity: UpdateTasksResponse): UpdateTasksModel = UpdateTasksModel(
        id = entity.pk ?: -1,
        exist = entity.isExist ?: true,
        endAt = entity.endAt ?: "",
        taskBelmeLia = mapBelmeLia(entity.taskBelmeLia),
        startAt = entity.startAt ?: "",
        status = entity.status?.let { taskStatusMapper.toStatus(it.toInt()) } ?: TaskStatus.NONE
    )
}
