/*
 * Room entity for one row of the tasks table, keyed by pk and holding schedule text, user ids,
 * status and links to other rows. Its location_id and report_form_main_id columns are the keys
 * TaskDetail2 joins on to load contacts, report forms and attachments. Room cannot store List
 * columns on its own, so the reportFormIds, assets and contacts lists rely on type converters
 * registered for the database. It is a plain class, so two instances compare by identity, not by
 * field values.
 */
package app.localdata
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import app.form.model.TaskStatus

/**
 * Column names differ from several property names: planned_start_at feeds plannedStartAtDate, and
 * the _date and _time columns feed the properties ending in Empty.
 */
@Entity(tableName = "tasks")
class TaskLocal(
    @PrimaryKey
    @ColumnInfo(name = "pk")
    val taskId: Long,
    @ColumnInfo(name = "epic")
    val epicId: Long,
    val name: String,
    val status: TaskStatus,
    @ColumnInfo(name = "cancel_form_id")
    val cancelFormId: Long,
    @ColumnInfo(name = "creator_user_id")
    val creatorUserId: String,
    @ColumnInfo(name = "planned_start_at")
    val plannedStartAtDate: String,
    @ColumnInfo(name = "planned_start_at_date")
    val plannedStartAtDateEmpty: String,
    @ColumnInfo(name = "planned_start_at_time")
    val plannedStartAtTimeEmpty: String,
    @ColumnInfo(name = "created_at")
    val createdAt: String,
    @ColumnInfo(name = "updated_at")
    val updatedAt: String,
    @ColumnInfo(name = "is_active")
    val isActive: Boolean,
    @ColumnInfo(name = "location_id")
    val locationId: Long,
    @ColumnInfo(name = "main_task_id")
    val mainTaskId: Long?,
    val description: String,
    @ColumnInfo(name = "linked_task_id")
    val linkedTaskId: Long?,
    @ColumnInfo(name = "planned_end_at_date")
    val plannedEndAtDate: String,
    @ColumnInfo(name = "assignee_user_id")
    val assigneeUserId: String?,
    @ColumnInfo(name = "report_form_main_id")
    val reportMainFormId: Long,
    @ColumnInfo(name = "report_forms")
    val reportFormIds: List<Long?>,
    @ColumnInfo(name = "start_at")
    val startAt: String,
    @ColumnInfo(name = "end_at")
    val endAt: String,
    val duration: Long,
    @ColumnInfo(name = "sync_status")
    val syncStatus: Boolean,
    @ColumnInfo(name = "assigned_user")
    val assignedUser: String,
    val assets: List<Long>,
    val contacts: List<Long>,
    @ColumnInfo(name = "name_search")
    val nameSearch: String,
    @ColumnInfo(name = "all_day")
    val isAllDay: Boolean,
    val type: Int?
) {
    // Builds the text by string concatenation over most fields; the planned_start_at_date,
    // planned_start_at_time and type columns are left out, so log output does not show them.
    override fun toString(): String {
        return "TaskLocal(taskId=" + this.taskId + ", epicId=" + this.epicId + ", name='" + this.name + "', status=" + this.status + ", cancelFormId=" + this.cancelFormId + ", creatorUserId='" + this.creatorUserId + "', plannedStartAtDate='" + this.plannedStartAtDate + "', createdAt='" + this.createdAt + "', updatedAt='" + this.updatedAt + "', isActive=" + this.isActive + ", locationId=" + this.locationId + ", mainTaskId=" + this.mainTaskId + ", description='" + this.description + "', linkedTaskId=" + this.linkedTaskId + ", plannedEndAtDate='" + this.plannedEndAtDate + "', assigneeUserId=" + this.assigneeUserId + ", reportMainFormId=" + this.reportMainFormId + ", reportFormIds=" + this.reportFormIds + ", startAt='" + this.startAt + "', endAt='" + this.endAt + "', duration=" + this.duration + ", syncStatus=" + this.syncStatus + ", assignedUser='" + this.assignedUser + "', assets=" + this.assets + ", contacts=" + this.contacts + ", nameSearch='" + this.nameSearch + "', isAllDay=" + this.isAllDay + ")"
    }
}
