package aldalia.com.aldalia.data.model.entities.remote.crm

import d7.c_2

/**
 * Every field is nullable, and keys are in snake_case. connected_users maps to owners as a list of
 * strings.
 */
class UpdateAsset(
    @c_2("name") val name: String?,
    @c_2("internal_address") val internalAddress: String?,
    @c_2("description") val description: String?,
    @c_2("location") val location: Int?,
    @c_2("status") val status: Int?,
    @c_2("type") val type: Int?,
    @c_2("model") val model: Int?,
    @c_2("production_date") val productionDate: String?,
    @c_2("installation_date") val installationDate: String?,
    @c_2("warranty_end_date") val warrantyEndDate: String?,
    @c_2("serial_number") val serialNumber: String?,
    @c_2("contract") val contract: String?,
    @c_2("inventory_number") val inventoryNumber: String?,
    @c_2("connected_users") val owners: List<String>?
)
