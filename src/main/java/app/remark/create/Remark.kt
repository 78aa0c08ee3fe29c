/*
 * Holds a remark's editable fields for one taskId. Only taskId is fixed; the others start null or
 * empty, and fullDayTask starts true.
 */
package app.remark.create

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel

data class Remark(
    var assignee: CreateTaskListAssigneeModel? = null,
    val taskId:Long,
    var startAtDate: String? = null,
    var startAtTime: String? = null,
    var endAtDate: String? = null,
    var endAtTime: String? = null,
    var fullDayTask: Boolean = true,
    var name: String = "",
    var description: String = ""
)
