/*
 * Carries the fields Gson writes when a task is created, each bound to a snake_case JSON key. All
 * but mainCancelForm are var, so they can be set after construction.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Null ids and lists are omitted from the JSON unless Gson is set to serialize nulls.
 * plannedStartAt and assignedUser default to empty strings, and taskType defaults to 1.
 */
data class CreateTaskListRequest(
        @Expose @SerializedName("main_report_form")
        var mainReportForm: Long? = null,
        @Expose @SerializedName("main_cancel_form")
        val mainCancelForm: Long? = null,
        @Expose @SerializedName("location")
        var location: Long? = null,
        @Expose @SerializedName("contacts")
        var contacts: List<Long>? = null,
        @Expose @SerializedName("assets")
        var assets: List<Long>? = null,
        @Expose @SerializedName("type")
        var type: Int? = null,
        @Expose @SerializedName("description")
        var description: String? = "",
        @Expose @SerializedName("planned_start_at")
        var plannedStartAt: String = "",
        @Expose @SerializedName("planned_end_at")
        var plannedEndAt: String? = "",
        @Expose @SerializedName("assigned_user")
        var assignedUser: String = "",
        @Expose @SerializedName("all_day")
        var isAllDay: Boolean = false,
        @Expose @SerializedName("task_type")
        var taskType: Int = 1
)
