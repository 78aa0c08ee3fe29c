package app.localdata

import com.google.gson.annotations.SerializedName

/**
 * Only pk is required; the name, phone and email fields may be absent.
 */
class ContactItemEntity(
    @SerializedName("pk") val pk: Long,
    @SerializedName("full_name") val fullName: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("email") val email: String?
)
