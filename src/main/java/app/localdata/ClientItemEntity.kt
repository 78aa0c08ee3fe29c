package app.localdata

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, including pk, so a client may arrive without its key.
 */
class ClientItemEntity(
    @SerializedName("pk") val pk: Long?,
    @SerializedName("main_location") val mainLocation: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("main_location_id") val main_location_id: Long?
)
