package app.localdata

import app.form.model.TaskStatus

/**
 * Plain class: equality is by reference, with no generated equals, hashCode or copy.
 */
class TaskLocal(
    val taskId: Long,
    val epicId: Long,
    val name: String,
    val status: TaskStatus,
    val cancelFormId: Long,
    val creatorUserId: String,
    val plannedStartAtDate: String,
    val plannedStartAtDateEmpty: String,
    val plannedStartAtTimeEmpty: String,
    val createdAt: String,
    val updatedAt: String,
    val isActive: Boolean,
    val locationId: Long,
    val mainTaskId: Long?,
    val description: String,
    val linkedTaskId: Long?,
    val plannedEndAtDate: String,
    val assigneeUserId: String?,
    val reportMainFormId: Long,
    val reportFormIds: List<Long?>,
    val startAt: String,
    val endAt: String,
    val duration: Long,
    val syncStatus: Boolean,
    val assignedUser: String,
    val assets: List<Long>,
    val contacts: List<Long>,
    val nameSearch: String,
    val isAllDay: Boolean,
    val type: Int?
) {
    /**
     * Hand-written because this is a plain class, not a data class, so no toString is generated.
     */
    override fun toString(): String {
        // Omits plannedStartAtDateEmpty, plannedStartAtTimeEmpty and type; values print as-is, so
        // null ids appear as "null" and strings are quoted without escaping.
        return "TaskLocal(taskId=" + this.taskId + ", epicId=" + this.epicId + ", name='" + this.name + "', status=" + this.status + ", cancelFormId=" + this.cancelFormId + ", creatorUserId='" + this.creatorUserId + "', plannedStartAtDate='" + this.plannedStartAtDate + "', createdAt='" + this.createdAt + "', updatedAt='" + this.updatedAt + "', isActive=" + this.isActive + ", locationId=" + this.locationId + ", mainTaskId=" + this.mainTaskId + ", description='" + this.description + "', linkedTaskId=" + this.linkedTaskId + ", plannedEndAtDate='" + this.plannedEndAtDate + "', assigneeUserId=" + this.assigneeUserId + ", reportMainFormId=" + this.reportMainFormId + ", reportFormIds=" + this.reportFormIds + ", startAt='" + this.startAt + "', endAt='" + this.endAt + "', duration=" + this.duration + ", syncStatus=" + this.syncStatus + ", assignedUser='" + this.assignedUser + "', assets=" + this.assets + ", contacts=" + this.contacts + ", nameSearch='" + this.nameSearch + "', isAllDay=" + this.isAllDay + ")"
    }
}
