/*
 * Turns a stored form answer into the request item sent to the server. Numeric ids are narrowed to
 * Int, and customId and parentCustomId become text. The type becomes its name through
 * ResultTypeMapper.toName.
 */
package mapper

import app.db.entity.LocalInputType
import app.db.entity.LocalTaskResult
import java.io.File
import aldalia.com.aldalia.data.model.entities.remote.TaskBelmeLiaItemRequest

class TaskFormResultRequestMapper constructor(private val resultTypeMapper: ResultTypeMapper) :
    Mapper<LocalTaskResult, TaskBelmeLiaItemRequest> {
    override fun transform(entity: LocalTaskResult): TaskBelmeLiaItemRequest {
        return TaskBelmeLiaItemRequest(
            entity.resultId,
            entity.customId.toString(),
            entity.depth.toInt(),
            entity.formId.toInt(),
            entity.formField.toInt(),
            if (entity.type != LocalInputType.TEXT) {
                // Any type other than TEXT sends the local file path as java.io.File normalizes
                // it. TEXT sends an empty path.
                val file = File(entity.localPatch)
                file.path
            } else {
                ""
            },
            entity.parentCustomId.toString(),
            valueOrEmpty(entity),
            entity.taskId.toInt(),
            resultTypeMapper.toName(entity.type)
        )
    }

    private fun valueOrEmpty(entity: LocalTaskResult): String {
        // Photo, signature and audio answers send only the path, with an empty value. Any other
        // type that is not TEXT sends both the path and the value.
        return if (entity.type == LocalInputType.PHOTO || entity.type == LocalInputType.SIGNATURE || entity.type == LocalInputType.AUDIO) {
            ""
        } else {
            entity.value
        }
    }

    fun transformAll(results: List<LocalTaskResult>): List<TaskBelmeLiaItemRequest> {
        return Mapper.ListMapping.transformAll(this, results)
    }
}
