package aldalia.com.aldalia.data.model.entities.remote.task.info

import d7.c_2
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.task.ProfileRemote

/**
 * Remote location record keyed by id. Unlike the client and contact records, description is
 * non-null, so a payload without it cannot fill this type as declared. createdAt and updatedAt
 * stay raw strings with no date parsing here. City is plain text here, while the client record
 * holds it as a CrmItem.
 */
class TaskLocationInfo(
        @c_2("id")
        val id: Long,
        @c_2("description")
        val description: String,
        @c_2("client")
        val client: CrmItem?,
        @c_2("group")
        val group: CrmItem?,
        @c_2("priority")
        val priority: CrmItem?,
        @c_2("region")
        val region: CrmItem?,
        @c_2("status")
        val status: CrmItem?,
        @c_2("type")
        val type: CrmItem?,
        @c_2("contacts")
        val contacts: List<Contact>?,
        @c_2("assets")
        val assets: List<Asset>?,
        @c_2("created_at")
        val createdAt: String?,
        @c_2("updated_at")
        val updatedAt: String?,
        @c_2("is_active")
        val isActive: Boolean?,
        @c_2("sales_id")
        val salesId: String?,
        @c_2("name")
        val name: String?,
        @c_2("street")
        val street: String?,
        @c_2("building")
        val building: String?,
        @c_2("zip_code")
        val zipCode: String?,
        @c_2("raw_address")
        val rawAddress: String?,
        @c_2("radius")
        val radius: Long?,
        @c_2("polygon")
        val polygon: String?,
        @c_2("point")
        val point: Point?,
        @c_2("phone_number")
        val phoneNumber: String?,
        @c_2("email")
        val email: String?,
        @c_2("external_id")
        val externalId: String?,
        @c_2("country")
        val country: String?,
        @c_2("connected_users")
        val owners: List<ProfileRemote>?,
        @c_2("city")
        val city: String?
)
