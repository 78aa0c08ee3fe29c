/*
 * Holds one record decoded by Gson that pairs a field key with a property key and an optional
 * value.
 */
package aldalia.com.aldalia.data.model.entities.remote.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The field and property keys stay as the strings sent, while value and createdAt may be null.
 */
data class ReportFormFieldPropertyConnectionRemote(

    @Expose @SerializedName("id")
    val id: Int,
    @Expose @SerializedName("value")
    val value: String?,
    @Expose @SerializedName("field")
    val fieldId: String,
    @Expose @SerializedName("property")
    val propertyId: String,
    @Expose @SerializedName("created_at")
    val createdAt: String?
)
