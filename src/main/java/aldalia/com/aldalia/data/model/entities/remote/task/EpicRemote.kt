/*
 * Gson target for an epic returned by the API, with each property filled from the JSON key in its
 * @SerializedName. The epic key is read into epicId, which is a var and can be reassigned after
 * parsing. Nullable properties such as description, plannedEndAt and assignedUser must be
 * null-checked by readers, and possibleAssignees is a list of plain strings.
 */
package aldalia.com.aldalia.data.model.entities.remote.task

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EpicRemote(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("epic") var epicId: Long,
    @Expose @SerializedName("created_at") val createdAt: String,
    @Expose @SerializedName("updated_at") val updatedAt: String,
    @Expose @SerializedName("is_active") val isActive: Boolean,
    @Expose @SerializedName("description") val description: String?,
    @Expose @SerializedName("status") val status: Int,
    @Expose @SerializedName("planned_start_at") val plannedStartAt: String,
    @Expose @SerializedName("planned_end_at") val plannedEndAt: String?,
    @Expose @SerializedName("start_at") val startAt:String,
    @Expose @SerializedName("end_at") val endAt: String,
    @Expose @SerializedName("creator") val creator: String,
    @Expose @SerializedName("assigned_user") val assignedUser: String?,
    @Expose @SerializedName("duration") val duration: Long,
    @Expose @SerializedName("possible_assignees") val possibleAssignees: List<String>
)
