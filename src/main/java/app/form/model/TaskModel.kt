/*
 * Holds one task's data as a Serializable value object whose identity is its taskId alone. Most
 * fields are fixed at construction, while the var fields can be filled in or changed later.
 * isOverdue compares the planned end with the actual end, or with the current time when no end is
 * recorded.
 */
package app.form.model

import android.text.TextUtils
import app.date.DateFormatter
import java.io.Serializable
import java.util.Date

class TaskModel(
    val taskId: Long,
    val epicId: Long,
    val name: String,
    val status: TaskStatus,
    val cancelFormId: Long,
    val creatorUserId: String,
    plannedStartAtDateTime: String,
    val createdAt: String,
    val updatedAt: String,
    val isActive: Boolean,
    var isUpdatedByPush: Boolean = false,
    var locationText: String,
    var locationName: String,
    var contactsNameList: List<String>?,
    val mainTaskId: Long?,
    val description: String,
    val linkedTaskId: Long?,
    val plannedEndAtDate: String,
    val assigneeUserId: String?,
    val reportMainFormId: Long,
    val reportFormIds: List<Long>,
    val startAt: String,
    val endAt: String,
    val duration: Long,
    val syncStatus: Boolean,
    val assignedUser: String? = null,
    var assignedFirstName: String?,
    var assignedSecondName: String?,
    var assets: List<Long>? = null,
    var contacts: List<Long>? = null,
    var clientId: Long? = null,
    var locationId: Long? = null,
    var plannedStartDateTime: String = "",
    var plannedEndDateTime: String = "",
    var client: String = "",
    var typeUiTask: Int = -1,
    var separatedDate: String = "",
    var type : Int?
) : Serializable {

    /**
     * Keeps the plannedStartAtDateTime constructor argument as a mutable property, separate from
     * plannedStartDateTime, which defaults to an empty string.
     */
    var plannedStartAtDate = plannedStartAtDateTime

    fun isOverdue(dateFormatter: DateFormatter): Boolean {
        // An empty planned end means there is no deadline, so the task is never overdue and no
        // parse is attempted.
        if (TextUtils.isEmpty(plannedEndAtDate)) return false
        val date = dateFormatter.parseServerDateUTC(plannedEndAtDate)
        // With an empty endAt the deadline is checked against now; otherwise against the recorded
        // end. For example, a planned end of 10:00 and an endAt of 11:00 gives true even after the
        // task is done.
        val currentDate =
            if (endAt.isEmpty()) Date() else dateFormatter.parseServerDateUTC(endAt)
        return date.before(currentDate)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TaskModel

        // Only taskId decides equality, so two instances with the same id but different names or
        // statuses are equal.
        if (taskId != other.taskId) return false

        return true
    }

    override fun hashCode(): Int {
        // Built from taskId alone so that it stays consistent with equals.
        return taskId.hashCode() * 31
    }

    override fun toString(): String {
        return "TaskModel(taskId=$taskId, name='$name', status=$status, cancelFormId=$cancelFormId, creatorUserId='$creatorUserId', plannedStartAtDate='$plannedStartAtDate', createdAt='$createdAt', updatedAt='$updatedAt', isActive=$isActive, locationText='$locationText', mainTaskId=$mainTaskId, description='$description', linkedTaskId=$linkedTaskId, plannedEndAtDate='$plannedEndAtDate', assigneeUserId=$assigneeUserId, reportMainFormId=$reportMainFormId, reportFormIds=$reportFormIds, startAt='$startAt', endAt='$endAt', duration=$duration, syncStatus=$syncStatus, assignedUser=$assignedUser, assets=$assets, plannedStartDateTime='$plannedStartDateTime', client='$client', typeUiTask=$typeUiTask, separatedDate='$separatedDate')"
    }

    /** The linked asset ids under the name the task info screen reads. */
    val assetIds: List<Long>? get() = assets

    /** The linked contact ids under the name the task info screen reads. */
    val contactIds: List<Long>? get() = contacts
}
