package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * properties: Array(
 *                mobile_id: Long
 *                custom_id: String
 *                depth: Integer
 *                form: Integer
 *                form_field: Integer
 *                local_path: String
 *                parent_custom_id: String
 *                value: String
 *                task: Integer
 *                mobile_data: String
 *  )
 */
data class TaskBelmeLiaItemRequest(
    @Expose @SerializedName("mobile_id") val mobileId: Long,
    @Expose @SerializedName("custom_id") val customId: String,
    @Expose @SerializedName("depth") val depth: Int,
    @Expose @SerializedName("form") val form: Int,
    @Expose @SerializedName("form_field") val formField: Int,
    @Expose @SerializedName("local_path") val localPath: String,
    @Expose @SerializedName("parent_custom_id") val parentCustomId: String,
    @Expose @SerializedName("value") val value: String,
    @Expose @SerializedName("task") val task: Int,
    @Expose @SerializedName("mobile_data") val mobileData: String

)
