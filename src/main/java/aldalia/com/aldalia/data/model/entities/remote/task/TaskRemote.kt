/*
 * Gson target for one task from the API. Related records arrive as numeric ids rather than nested
 * objects: assets and contacts are id lists, epic maps to epicId, and location, both main forms
 * and report_forms hold ids too. status is an Int and the only var, so it can be changed after
 * parsing. The string-named TaskStatusRemote values are a separate representation.
 */
package aldalia.com.aldalia.data.model.entities.remote.task

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin nullability, so a non-null property such as name or reportForms still ends
 * up null if the JSON omits that key.
 */
class TaskRemote(
    @Expose @SerializedName("assets") val assets: List<Long>?,
    @Expose @SerializedName("contacts") val contacts: List<Long>?,
    @Expose @SerializedName("assigned_user") val assignedUser: String?,
    @Expose @SerializedName("created_at") val createdAt: String,
    @Expose @SerializedName("creator") val creator: String,
    @Expose @SerializedName("description") val description: String?,
    @Expose @SerializedName("end_at") val endAt: String?,
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("epic") val epicId: Long?,
    @Expose @SerializedName("is_active") val isActive: Boolean,
    @Expose @SerializedName("linked_task") val linkedTask: Int?,
    @Expose @SerializedName("location") val location: Long,
    @Expose @SerializedName("main_cancel_form") val mainCancelForm: Long,
    @Expose @SerializedName("main_report_form") val mainReportForm: Long,
    @Expose @SerializedName("main_task") val mainTask: Int?,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("planned_end_at") val plannedEndAt: String?,
    @Expose @SerializedName("planned_start_at") val plannedStartAt: String,
    @Expose @SerializedName("report_forms") val reportForms: List<Long>,
    @Expose @SerializedName("start_at") val startAt: String?,
    @Expose @SerializedName("status") var status: Int,
    @Expose @SerializedName("updated_at") val updatedAt: String,
    @Expose @SerializedName("duration") val duration: Long?,
    @Expose @SerializedName("all_day") val isAllDay: Boolean?,
    @Expose @SerializedName("task_type") val type: Int?
)
