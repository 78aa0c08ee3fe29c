package aldalia.com.aldalia.data.model.entities.remote.task.info

import d7.c_2
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.task.ProfileRemote

/**
 * Remote contact record keyed by pk; all other fields are nullable. The connected_users key fills
 * owners, and locations may be null rather than empty.
 */
class TaskContactInfo(
        @c_2("pk")
        val pk: Long,
        @c_2("full_name")
        val fullName: String?,
        @c_2("phone_number")
        val phoneNumber: String?,
        @c_2("email")
        val email: String?,
        @c_2("description")
        val description: String?,
        @c_2("job")
        val job: CrmItem?,
        @c_2("priority")
        val priority: CrmItem?,
        @c_2("speciality")
        val speciality: CrmItem?,
        @c_2("status")
        val status: CrmItem?,
        @c_2("type")
        val type: CrmItem?,
        @c_2("locations")
        val locations: List<Location>?,
        @c_2("connected_users")
        val owners: List<ProfileRemote>?,
        @c_2("external_id")
        val externalId: String?
)
