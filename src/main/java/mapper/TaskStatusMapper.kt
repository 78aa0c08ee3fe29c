/*
 * Translates between integer task status codes and TaskStatus in both directions; transform,
 * toTaskStatus and map all delegate to toStatus, so they decode identically.
 */
package mapper

import app.form.model.TaskStatus
import javax.inject.Inject

class TaskStatusMapper @Inject constructor() : Mapper<Int, TaskStatus> {
    override fun transform(entity: Int): TaskStatus = toStatus(entity)

    /**
     * Codes 1 to 8 map one to one; any other number, such as 0 or 12, becomes
     * CANCELLED_WAIT_FILES.
     */
    fun toStatus(entity: Int): TaskStatus = when(entity) {
        1 -> TaskStatus.TODO
        2 -> TaskStatus.REOPENED
        3 -> TaskStatus.ACCEPTED
        4 -> TaskStatus.IN_PROGRESS
        5 -> TaskStatus.ON_PAUSE
        6 -> TaskStatus.COMPLETED_WAIT_FILES
        7 -> TaskStatus.COMPLETED
        8 -> TaskStatus.CANCELLED
        else -> TaskStatus.CANCELLED_WAIT_FILES
    }

    /**
     * Statuses without their own branch, such as CANCELLED_WAIT_FILES or NONE, give 9, which
     * toStatus decodes as CANCELLED_WAIT_FILES, so NONE does not survive a round trip.
     */
    fun toCode(entity: TaskStatus): Int = when (entity) {
        TaskStatus.TODO -> 1
        TaskStatus.REOPENED -> 2
        TaskStatus.ACCEPTED -> 3
        TaskStatus.IN_PROGRESS -> 4
        TaskStatus.ON_PAUSE -> 5
        TaskStatus.COMPLETED_WAIT_FILES -> 6
        TaskStatus.COMPLETED -> 7
        TaskStatus.CANCELLED -> 8
        else -> 9
    }

    /** The form TaskMapper and RemoteToDomainMapper call. */
    fun toTaskStatus(entity: Int): TaskStatus = toStatus(entity)

    /** The form TaskReportMapper calls. */
    fun map(entity: Int): TaskStatus = toStatus(entity)
}
