/*
 * Request body for creating a remark that is linked to an existing task, written by Gson under
 * snake_case keys.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateRemarkRequest(
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("all_day") val allDay: Boolean,
    @Expose @SerializedName("creator") val creator: String,
    @Expose @SerializedName("description") val description: String,
    @Expose @SerializedName("planned_start_at") val plannedStart: String,
    @Expose @SerializedName("planned_end_at") val plannedEnd: String,
    @Expose @SerializedName("linked_task") val linkedTask: Long,
    @Expose @SerializedName("type") val type: Int = 1,
    @Expose @SerializedName("task_type") val taskType: Int = 2
)
