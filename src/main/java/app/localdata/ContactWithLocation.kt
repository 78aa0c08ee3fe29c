package app.localdata

import com.google.gson.annotations.SerializedName

/**
 * One contact-location pair; despite the plural name, contacts holds a single id.
 */
class ContactWithLocation(
    @SerializedName("contact_id") val contacts: Long,
    @SerializedName("location_id") val location: Long
)
