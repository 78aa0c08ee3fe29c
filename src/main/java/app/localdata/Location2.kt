package app.localdata

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Coordinates come from the "point" key as a list of doubles; its length is not checked.
 */
class Location2(
   @SerializedName("id") val id: Long,
   @SerializedName("name") val name: String,
   @SerializedName("raw_address") val rawAddress: String,
   @SerializedName("point") val coordinates: List<Double>,
   @SerializedName("created_at") val createdAt: String,
   @SerializedName("updated_at") val updatedAt: String,
   @SerializedName("is_active") val isActive: Boolean,
   @SerializedName("raw_address_search") val nameSearch: String = rawAddress.lowercase(Locale.getDefault()),
   @SerializedName("country") val country: Int,
   @SerializedName("client") val client: Int,
   @SerializedName("city") val city: Int,
)
