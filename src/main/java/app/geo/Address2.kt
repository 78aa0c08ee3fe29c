package app.geo

import com.google.gson.annotations.SerializedName

/**
 * One match of the Wialon address search: the formatted address and its coordinates (x is the
 * longitude, y the latitude).
 */
class Address2(
    @SerializedName("formatted_path") val address: String? = null,
    @SerializedName("y") val latitude: Double? = null,
    @SerializedName("x") val longitude: Double? = null
)
