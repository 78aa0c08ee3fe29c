/*
 * Holds the contact fields sent to the server in an update, keyed for Gson by the annotations.
 */
package aldalia.com.aldalia.data.model.entities.remote.crm

import com.google.gson.annotations.SerializedName

/**
 * name maps to full_name and locations is a list of Int ids; owners, under connected_users, has no
 * default and must always be passed.
 */
class UpdateContact(
    @SerializedName("full_name") var name: String? = null,
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("job") var job: Int? = null,
    @SerializedName("priority") var priority: Int? = null,
    @SerializedName("speciality") var speciality: Int? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("type") var type: Int? = null,
    @SerializedName("locations") var locations: List<Int>? = null,
    @SerializedName("connected_users") val owners: List<String>?
)
