/*
 * Holds one contact parsed from JSON by Gson; the server key pk fills id, and any key left out
 * leaves its property null.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.SerializedName

class ContactsItemRemote(
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("pk") val id: Int? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("locations") val location: List<ContactLocation>? = null
)
