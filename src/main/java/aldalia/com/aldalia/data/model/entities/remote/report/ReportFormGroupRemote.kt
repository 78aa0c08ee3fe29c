/*
 * Carries one form group as Gson decodes it, with form holding a numeric id. Parcelize lets the
 * object be passed inside an Android Parcel.
 */
package aldalia.com.aldalia.data.model.entities.remote.report

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The timestamps stay as raw strings and nothing here parses them. Each constructor property is
 * written to the Parcel and read back in declaration order.
 */
@Parcelize
data class ReportFormGroupRemote(
    @Expose @SerializedName("created_at")
    val createdAt: String,
    @Expose @SerializedName("form")
    val form: Int,
    @Expose @SerializedName("id")
    val id: Int,
    @Expose @SerializedName("is_active")
    val isActive: Boolean,
    @Expose @SerializedName("name")
    val name: String,
    @Expose @SerializedName("updated_at")
    val updatedAt: String
) : Parcelable
{
    /** Home of the CREATOR that Parcelize generates; see task/backlog/ParcelCreators.kt. */
    companion object
}
