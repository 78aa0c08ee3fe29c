package aldalia.com.aldalia.data.model.entities.remote.crm

import d7.c_2
import aldalia.com.aldalia.data.model.entities.remote.task.info.Point

/**
 * raw_address maps to address, and point takes a nested Point object. owners has no default and
 * must be given explicitly.
 */
class UpdateLocation(
    @c_2("name") var name: String? = null,
    @c_2("raw_address") var address: String? = null,
    @c_2("point") var point: Point? = null,
    @c_2("radius") var radius: Int? = null,
    @c_2("client") var client: Int? = null,
    @c_2("region") var region: Int? = null,
    @c_2("group") var group: Int? = null,
    @c_2("status") var status: Int? = null,
    @c_2("priority") var priority: Int? = null,
    @c_2("type") var type: Int? = null,
    @c_2("connected_users") val owners: List<String>?
)
