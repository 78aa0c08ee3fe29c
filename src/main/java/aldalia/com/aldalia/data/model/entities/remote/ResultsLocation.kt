/*
 * Describes a client location read from JSON, from its name and address parts to a nested map
 * point, country and city ids and an editable flag. It can be passed between Android components as
 * a Parcelable.
 */
package aldalia.com.aldalia.data.model.entities.remote

import android.os.Parcelable
import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so ClientLocation and PointLocation must be
 * parcelable types for this class to compile.
 */
@Parcelize
data class ResultsLocation(
        @Expose@SerializedName("pk") val pk: Int?,
        @Expose@SerializedName("client") val client: ClientLocation,
        @Expose@SerializedName("name") val name: String,
        @Expose@SerializedName("raw_address") val raw_address: String?,
        @Expose@SerializedName("point") val point: PointLocation?,
        @Expose@SerializedName("country") val country: Int?,
        @Expose@SerializedName("city") val city: Int?,
        @Expose@SerializedName("street") val street: String?,
        @Expose@SerializedName("building") val building: String?,
        @Expose@SerializedName("zip_code") val zip_code: String?,
        @Expose@SerializedName("is_editable") val is_editable: Boolean?) : ErrorModel(), Parcelable
{
    /** Home of the CREATOR that Parcelize generates; see task/backlog/ParcelCreators.kt. */
    companion object
}
