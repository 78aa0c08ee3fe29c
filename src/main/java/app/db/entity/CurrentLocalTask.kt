/*
 * Holds one locally stored task as a Room row in table "current_tasks", with "pk" as its primary
 * key. Most fields are read-only; only `status` can be reassigned after the row is built.
 * Equality, hashing and the string form are written out by hand, and each covers all 27
 * constructor properties, so two instances that agree field by field count as equal. The four
 * getter-only aliases below add no state: each one just passes through to another property.
 */
package app.db.entity
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import app.form.model.TaskStatus

@Entity(tableName = "current_tasks")
class CurrentLocalTask(
        @PrimaryKey
        @ColumnInfo(name = "pk")
        val taskId: Long,
        @ColumnInfo(name = "epic")
        val epicId : Long,
        val name: String,
        var status: TaskStatus,
        @ColumnInfo(name = "cancel_form_id")
        val cancelFormId: Long,
        @ColumnInfo(name = "creator_user_id")
        val creatorUserId: UserId,
        @ColumnInfo(name = "planned_start_at")
        val plannedStartAtDate: String,
        @ColumnInfo(name = "planned_start_at_date")
        val plannedStartAtDateEmpty: String,
        @ColumnInfo(name = "created_at")
        val createdAt: String,
        @ColumnInfo(name = "updated_at")
        val updatedAt: String,
        @ColumnInfo(name = "is_active")
        val isActive: Boolean,
        @ColumnInfo(name = "location_id")
        val locationId: Long,
        @ColumnInfo(name = "main_task_id")
        val mainTaskId: Long,
        val description: String,
        @ColumnInfo(name = "linked_task_id")
        val linkedTaskId: Long,
        @ColumnInfo(name = "planned_start_at_time")
        val plannedStartAtTimeEmpty: String,
        @ColumnInfo(name = "planned_end_at_date")
        val plannedEndAtDate: String,
        @ColumnInfo(name = "assignee_user_id")
        val assigneeUserId: UserId?,
        @ColumnInfo(name = "report_form_main_id")
        val reportMainFormId: Long,
        @ColumnInfo(name = "report_forms")
        val reportFormIds: List<Long>,
        @ColumnInfo(name = "start_at")
        val startAt: String,
        @ColumnInfo(name = "resumed_at")
        val resumedAt: String,
        @ColumnInfo(name = "end_at")
        val endAt: String,
        val duration: Long,
        @ColumnInfo(name = "sync_status")
        val syncStatus: Boolean,
        @ColumnInfo(name = "all_day")
        val isAllDay: Boolean,
        val type: Int?
) {
    // There is no backing field, so every read returns the current `resumedAt` string unchanged.
    val readableTime get() = resumedAt

    // Returns `duration` as is, with no formatting applied.
    val readableDuration get() = duration

    // Passes through to `reportMainFormId`, the value stored in column "report_form_main_id".
    val reportFormId get() = reportMainFormId

    // Passes through to `cancelFormId`, the value stored in column "cancel_form_id".
    val cancelReportFormId get() = cancelFormId

    // Compares all 27 constructor properties in the order they are declared and stops at the first
    // mismatch. `reportFormIds` is compared element by element through List equality. Because
    // `status` is a var, changing it changes both equality and the hash. An instance held in a
    // hash-based set or used as a map key must not have its status changed while it is stored
    // there.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check accepts only other CurrentLocalTask instances.
        if (other !is CurrentLocalTask) return false

        if (taskId != other.taskId) return false
        if (epicId != other.epicId) return false
        if (name != other.name) return false
        if (status != other.status) return false
        if (cancelFormId != other.cancelFormId) return false
        if (creatorUserId != other.creatorUserId) return false
        if (plannedStartAtDate != other.plannedStartAtDate) return false
        if (plannedStartAtDateEmpty != other.plannedStartAtDateEmpty) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (isActive != other.isActive) return false
        if (locationId != other.locationId) return false
        if (mainTaskId != other.mainTaskId) return false
        if (description != other.description) return false
        if (linkedTaskId != other.linkedTaskId) return false
        if (plannedStartAtTimeEmpty != other.plannedStartAtTimeEmpty) return false
        if (plannedEndAtDate != other.plannedEndAtDate) return false
        if (assigneeUserId != other.assigneeUserId) return false
        if (reportMainFormId != other.reportMainFormId) return false
        if (reportFormIds != other.reportFormIds) return false
        if (startAt != other.startAt) return false
        if (resumedAt != other.resumedAt) return false
        if (endAt != other.endAt) return false
        if (duration != other.duration) return false
        if (syncStatus != other.syncStatus) return false
        if (isAllDay != other.isAllDay) return false
        if (type != other.type) return false

        return true
    }

    // Folds every property that equals compares into an Int, using the 31 * result + h step, so
    // instances that are equal always get the same hash. The Int arithmetic wraps on overflow
    // without error. Example: with taskId = 1 and epicId = 2, the result starts at 1 and becomes
    // 31 * 1 + 2 = 33 after the second step.
    override fun hashCode(): Int {
        var result = taskId.hashCode()
        result = 31 * result + epicId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + cancelFormId.hashCode()
        result = 31 * result + creatorUserId.hashCode()
        result = 31 * result + plannedStartAtDate.hashCode()
        result = 31 * result + plannedStartAtDateEmpty.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        // Booleans add 1 for true and 0 for false here, rather than using Boolean.hashCode.
        result = 31 * result + (if (isActive) 1 else 0)
        result = 31 * result + locationId.hashCode()
        result = 31 * result + mainTaskId.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + linkedTaskId.hashCode()
        result = 31 * result + plannedStartAtTimeEmpty.hashCode()
        result = 31 * result + plannedEndAtDate.hashCode()
        // A null assignee adds 0 to the hash.
        result = 31 * result + (assigneeUserId?.hashCode() ?: 0)
        result = 31 * result + reportMainFormId.hashCode()
        result = 31 * result + reportFormIds.hashCode()
        result = 31 * result + startAt.hashCode()
        result = 31 * result + resumedAt.hashCode()
        result = 31 * result + endAt.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + (if (syncStatus) 1 else 0)
        result = 31 * result + (if (isAllDay) 1 else 0)
        // A nullable Int hashes as its own value, and null adds 0. A null type and a type of 0
        // therefore hash alike, but equals still tells them apart.
        result = 31 * result + (type ?: 0)
        return result
    }

    // Prints all 27 properties. Strings are not quoted, so an empty string and text that happens
    // to read "null" cannot be told apart in the output.
    override fun toString(): String {
        return "CurrentLocalTask(taskId=$taskId, epicId=$epicId, name=$name, status=$status, cancelFormId=$cancelFormId, creatorUserId=$creatorUserId, plannedStartAtDate=$plannedStartAtDate, plannedStartAtDateEmpty=$plannedStartAtDateEmpty, createdAt=$createdAt, updatedAt=$updatedAt, isActive=$isActive, locationId=$locationId, mainTaskId=$mainTaskId, description=$description, linkedTaskId=$linkedTaskId, plannedStartAtTimeEmpty=$plannedStartAtTimeEmpty, plannedEndAtDate=$plannedEndAtDate, assigneeUserId=$assigneeUserId, reportMainFormId=$reportMainFormId, reportFormIds=$reportFormIds, startAt=$startAt, resumedAt=$resumedAt, endAt=$endAt, duration=$duration, syncStatus=$syncStatus, isAllDay=$isAllDay, type=$type)"
    }


}
