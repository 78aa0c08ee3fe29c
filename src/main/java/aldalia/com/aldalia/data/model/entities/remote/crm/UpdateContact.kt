package aldalia.com.aldalia.data.model.entities.remote.crm

import d7.c_2

/**
 * full_name maps to name. locations is a list of Int ids, while owners holds strings.
 */
class UpdateContact(
    @c_2("full_name") var name: String? = null,
    @c_2("phone_number") var phoneNumber: String? = null,
    @c_2("email") var email: String? = null,
    @c_2("description") var description: String? = null,
    @c_2("job") var job: Int? = null,
    @c_2("priority") var priority: Int? = null,
    @c_2("speciality") var speciality: Int? = null,
    @c_2("status") var status: Int? = null,
    @c_2("type") var type: Int? = null,
    @c_2("locations") var locations: List<Int>? = null,
    @c_2("connected_users") val owners: List<String>?
)
