/*
 * Describes one location as Gson reads it from JSON: address parts, a PointRemote position,
 * integer city, country and client fields, an active flag and timestamps.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only createdAt, updatedAt, assets and contacts are nullable; assets and contacts also default to
 * null, so a caller may leave them out when building one by hand.
 */
class LocationRemote(

    @SerializedName("building")
    @Expose
    val building: String,

    @SerializedName("city")
    @Expose
    val city: Int,

    @SerializedName("client")
    @Expose
    val client: Int,

    @SerializedName("country")
    @Expose
    val country: Int,

    @SerializedName("created_at")
    @Expose
    val createdAt: String?,

    @SerializedName("id")
    @Expose
    val id: Int,

    @SerializedName("is_active")
    @Expose
    val isActive: Boolean,

    @SerializedName("name")
    @Expose
    val name: String,

    @SerializedName("point")
    @Expose
    val point: PointRemote,

    @SerializedName("raw_address")
    @Expose
    val rawAddress: String,

    @SerializedName("street")
    @Expose
    val street: String,

    @SerializedName("updated_at")
    @Expose
    val updatedAt: String?,

    @SerializedName("zip_code")
    @Expose
    val zipCode: String,

    @SerializedName("assets")
    @Expose
    val assets: List<Int>? = null,

    @SerializedName("contacts")
    @Expose
    val contacts: List<Int>? = null
)
