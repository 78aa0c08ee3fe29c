/*
 * Holds one property definition decoded by Gson: a numeric id, a name, a description, an active
 * flag and two timestamps kept as raw strings.
 */
package aldalia.com.aldalia.data.model.entities.remote.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike the connection record, every property here has a non-null Kotlin type.
 */
data class ReportFormFieldPropertyRemote(

    @Expose @SerializedName("id")
    val id: Int,
    @Expose @SerializedName("name")
    val name: String,
    @Expose @SerializedName("description")
    val description: String,
    @Expose @SerializedName("is_active")
    val isActive: Boolean,
    @Expose @SerializedName("created_at")
    val createdAt: String,
    @Expose @SerializedName("updated_at")
    val updatedAt: String
)
