package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin name type maps to the JSON key mobile_data, and task_id and mobile_id arrive as
 * strings here, unlike the Int task and Long mobileId sent in TaskBelmeLiaItemRequest.
 */
data class TaskBelmeLiaItemResponses(
    @Expose @SerializedName("pk") val pk: Int,
    @Expose @SerializedName("custom_id") val customId: String,
    @Expose @SerializedName("depth") val depth: Int,
    @Expose @SerializedName("form") val form: Int,
    @Expose @SerializedName("form_field") val formField: Int,
    @Expose @SerializedName("local_path") val localPath: String,
    @Expose @SerializedName("parent_custom_id") val parentCustomId: String,
    @Expose @SerializedName("value") val value: String,
    @Expose @SerializedName("task_id") val taskId: String,
    @Expose @SerializedName("mobile_id") val mobileId: String,
    @Expose @SerializedName("mobile_data") val type: String
)
