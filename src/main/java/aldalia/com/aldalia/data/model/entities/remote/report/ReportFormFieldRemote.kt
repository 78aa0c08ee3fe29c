/*
 * Carries one form field as Gson decodes it, and through Parcelize lets the same object travel
 * inside an Android Parcel.
 */
package aldalia.com.aldalia.data.model.entities.remote.report

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the constructor properties to the parcel and reads them back in the same order,
 * so a new property joins the parcel without extra code. Here type stays a raw Int rather than the
 * field type enum, and properties is a nullable list of Long ids.
 */
@Parcelize
data class ReportFormFieldRemote(
    @Expose @SerializedName("created_at")
    val createdAt: String,
    @Expose @SerializedName("description")
    val description: String?,
    @Expose @SerializedName("link")
    val link: String?,
    @Expose @SerializedName("form_group")
    val formGroup: Int,
    @Expose @SerializedName("id")
    val id: Int,
    @Expose @SerializedName("is_active")
    val isActive: Boolean,
    @Expose @SerializedName("name")
    val name: String,
    @Expose @SerializedName("properties")
    val properties: List<Long>?,
    @Expose @SerializedName("sort")
    val sort: Int,
    @Expose @SerializedName("type")
    val type: Int,
    @Expose @SerializedName("updated_at")
    val updatedAt: String
) : Parcelable
{
    /** Home of the CREATOR that Parcelize generates; see app.task.FormFieldItemJoins. */
    companion object
}
