package app.localdata

import com.google.gson.annotations.SerializedName

/**
 * Gson names differ from Kotlin ones here: the JSON key "id" fills pk, and every field except pk
 * and isActive may be null.
 */
class AssetItemEntity(
    @SerializedName("id") val pk: Long,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("contact_user") val contactUser: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("client") val client: Int?,
    @SerializedName("location") val location: Int?,
    @SerializedName("type") val type: Int?,
    @SerializedName("inventory_number") val inventoryNumber: String?,
    @SerializedName("serial_number") val serialNumber: String?
)
