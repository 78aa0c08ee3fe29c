/*
 * A remote contact record mapped by Gson: each property reads the JSON key named in its
 * SerializedName annotation, so a property can be renamed without changing the wire format.
 */
package aldalia.com.aldalia.data.model.entities.remote.task.info

import com.google.gson.annotations.SerializedName
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.task.ProfileRemote

/**
 * Only pk is non-null here; the connected_users key fills owners, which is a mutable list, and
 * locations holds the contact's Location entries.
 */
class TaskContactInfo(
        @SerializedName("pk")
        val pk: Long,
        @SerializedName("full_name")
        val fullName: String?,
        @SerializedName("phone_number")
        val phoneNumber: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("job")
        val job: CrmItem?,
        @SerializedName("priority")
        val priority: CrmItem?,
        @SerializedName("speciality")
        val speciality: CrmItem?,
        @SerializedName("status")
        val status: CrmItem?,
        @SerializedName("type")
        val type: CrmItem?,
        @SerializedName("locations")
        val locations: List<Location>?,
        @SerializedName("connected_users")
        val owners: MutableList<ProfileRemote>?,
        @SerializedName("external_id")
        val externalId: String?
)
