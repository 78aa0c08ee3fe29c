/*
 * Turns a server answer item into a stored LocalTaskResult. It widens mobileId, taskId, customId
 * and parentCustomId to Long, converts the type through ResultTypeMapper.transform, and keeps the
 * server pk next to the local path. transformAll maps a list in order.
 */
package mapper

import app.db.entity.LocalTaskResult
import aldalia.com.aldalia.data.model.entities.remote.TaskBelmeLiaItemResponses

class TaskFormResultResponseMapper constructor(private val resultTypeMapper: ResultTypeMapper) :
    Mapper<TaskBelmeLiaItemResponses, LocalTaskResult> {
    override fun transform(entity: TaskBelmeLiaItemResponses): LocalTaskResult {
        return LocalTaskResult(
            entity.mobileId.toLong(),
            entity.taskId.toLong(),
            entity.form,
            entity.formField,
            entity.value,
            entity.depth,
            entity.customId.toLong(),
            entity.parentCustomId.toLong(),
            resultTypeMapper.transform(entity.type),
            entity.localPath,
            entity.pk
        )
    }

    fun transformAll(results: List<TaskBelmeLiaItemResponses>): List<LocalTaskResult> {
        return Mapper.ListMapping.transformAll(this, results)
    }
}
