/*
 * A remote location record mapped by Gson, with each property bound to the JSON key in its
 * SerializedName annotation. It bundles lookup items such as client, group and status, lists of
 * contacts and assets, and address parts. Its geometry comes as a radius, a polygon string and a
 * point read into the PointLocation type, which is imported here under the alias Point.
 */
package aldalia.com.aldalia.data.model.entities.remote.task.info

import com.google.gson.annotations.SerializedName
import aldalia.com.aldalia.data.model.entities.remote.PointLocation as Point
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.task.ProfileRemote

/**
 * Both id and description are non-null, unlike the contact and client records, which are keyed by
 * pk. Timestamps arrive as raw strings, city is plain text rather than a lookup item, and
 * connected_users fills owners.
 */
class TaskLocationInfo(
        @SerializedName("id")
        val id: Long,
        @SerializedName("description")
        val description: String,
        @SerializedName("client")
        val client: CrmItem?,
        @SerializedName("group")
        val group: CrmItem?,
        @SerializedName("priority")
        val priority: CrmItem?,
        @SerializedName("region")
        val region: CrmItem?,
        @SerializedName("status")
        val status: CrmItem?,
        @SerializedName("type")
        val type: CrmItem?,
        @SerializedName("contacts")
        val contacts: List<Contact>?,
        @SerializedName("assets")
        val assets: List<Asset>?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("updated_at")
        val updatedAt: String?,
        @SerializedName("is_active")
        val isActive: Boolean?,
        @SerializedName("sales_id")
        val salesId: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("street")
        val street: String?,
        @SerializedName("building")
        val building: String?,
        @SerializedName("zip_code")
        val zipCode: String?,
        @SerializedName("raw_address")
        val rawAddress: String?,
        @SerializedName("radius")
        val radius: Long?,
        @SerializedName("polygon")
        val polygon: String?,
        @SerializedName("point")
        val point: Point?,
        @SerializedName("phone_number")
        val phoneNumber: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("external_id")
        val externalId: String?,
        @SerializedName("country")
        val country: String?,
        @SerializedName("connected_users")
        val owners: MutableList<ProfileRemote>?,
        @SerializedName("city")
        val city: String?
)
