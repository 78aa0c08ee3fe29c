/*
 * Converts server tasks into local TaskLocal records and turns the status into a TaskStatus
 * through TaskStatusMapper. Both entry points fill the same slots with the same defaults. They
 * differ only in the status and in the boolean passed after the duration. transformWithTaskFlag
 * takes a hasTasks flag from its caller, and that flag decides both.
 */
package mapper

import app.form.model.TaskStatus
import app.localdata.TaskLocal
import java.util.Locale
import aldalia.com.aldalia.data.model.entities.remote.task.TaskRemote

class TaskMapper constructor(private var taskStatusMapper: TaskStatusMapper) :
    Mapper<TaskRemote, TaskLocal> {

    // Maps a remote task; the sync flag is always set
    override fun transform(entity: TaskRemote): TaskLocal {
        // Nulls get fixed defaults: epicId 0, duration -1, empty text for description, planned
        // end, start and end, empty lists for assets and contacts, and false for isAllDay.
        // assignedUser is passed twice, once raw and once with an empty-string fallback. The name
        // is also stored lowercased in the device locale.
        return TaskLocal(
            entity.id,
            entity.epicId ?: 0L,
            entity.name,
            taskStatusMapper.toTaskStatus(entity.status),
            entity.mainCancelForm,
            entity.creator,
            entity.plannedStartAt,
            "",
            "",
            entity.createdAt,
            entity.updatedAt,
            entity.isActive,
            entity.location,
            entity.mainTask?.toLong(),
            entity.description ?: "",
            entity.linkedTask?.toLong(),
            entity.plannedEndAt ?: "",
            entity.assignedUser,
            entity.mainReportForm,
            entity.reportForms,
            entity.startAt ?: "",
            entity.endAt ?: "",
            entity.duration ?: -1L,
            true,
            entity.assignedUser ?: "",
            entity.assets ?: arrayListOf(),
            entity.contacts ?: arrayListOf(),
            entity.name.lowercase(Locale.getDefault()),
            entity.isAllDay ?: false,
            entity.type
        )
    }

    // Maps a remote task; without local tasks an IN_PROGRESS status becomes ON_PAUSE
    // and the sync flag is cleared.
    fun transformWithTaskFlag(entity: TaskRemote, hasTasks: Boolean): TaskLocal {
        // For example, IN_PROGRESS with hasTasks false becomes ON_PAUSE, and with hasTasks true it
        // stays IN_PROGRESS.
        val mappedStatus = taskStatusMapper.toTaskStatus(entity.status).let { status ->
            if (!hasTasks && status == TaskStatus.IN_PROGRESS) TaskStatus.ON_PAUSE else status
        }

        // The boolean after the duration evaluates (raw status != IN_PROGRESS && !hasTasks) ||
        // hasTasks. It is true whenever hasTasks is true, and false only for a raw IN_PROGRESS
        // status without tasks, so COMPLETED with hasTasks false gives true. The raw status is
        // read again because mappedStatus would be ON_PAUSE in that case and turn the value true.
        return TaskLocal(
            entity.id,
            entity.epicId ?: 0L,
            entity.name,
            mappedStatus,
            entity.mainCancelForm,
            entity.creator,
            entity.plannedStartAt,
            "",
            "",
            entity.createdAt,
            entity.updatedAt,
            entity.isActive,
            entity.location,
            entity.mainTask?.toLong(),
            entity.description ?: "",
            entity.linkedTask?.toLong(),
            entity.plannedEndAt ?: "",
            entity.assignedUser,
            entity.mainReportForm,
            entity.reportForms,
            entity.startAt ?: "",
            entity.endAt ?: "",
            entity.duration ?: -1L,
            taskStatusMapper.toTaskStatus(entity.status) != TaskStatus.IN_PROGRESS && !hasTasks || hasTasks,
            entity.assignedUser ?: "",
            entity.assets ?: arrayListOf(),
            entity.contacts ?: arrayListOf(),
            entity.name.lowercase(Locale.getDefault()),
            entity.isAllDay ?: false,
            entity.type
        )
    }
}
