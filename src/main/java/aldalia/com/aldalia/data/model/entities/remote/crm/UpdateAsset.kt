/*
 * Carries the fields sent to the server when an asset is updated, each mapped by Gson to the
 * snake_case JSON key in its annotation.
 */
package aldalia.com.aldalia.data.model.entities.remote.crm

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a caller can fill in only what changes; owners goes out under the
 * connected_users key as a list of strings.
 */
class UpdateAsset(
    @SerializedName("name") val name: String?,
    @SerializedName("internal_address") val internalAddress: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("location") val location: Int?,
    @SerializedName("status") val status: Int?,
    @SerializedName("type") val type: Int?,
    @SerializedName("model") val model: Int?,
    @SerializedName("production_date") val productionDate: String?,
    @SerializedName("installation_date") val installationDate: String?,
    @SerializedName("warranty_end_date") val warrantyEndDate: String?,
    @SerializedName("serial_number") val serialNumber: String?,
    @SerializedName("contract") val contract: String?,
    @SerializedName("inventory_number") val inventoryNumber: String?,
    @SerializedName("connected_users") val owners: List<String>?
)
