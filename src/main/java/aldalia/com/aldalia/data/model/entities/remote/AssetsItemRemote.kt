/*
 * Gson model of one asset as the server sends it, with each property read from a snake_case JSON
 * key.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers must pass inventoryNumber and serialNumber, since only they lack defaults. The
 * key pk fills id. location is the only var, so it can be reassigned after parsing.
 */
class AssetsItemRemote(
    @SerializedName("is_active")
    val isActive: Boolean? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("contact_user")
    val contactUser: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("client")
    val client: Int? = null,
    @SerializedName("location")
    var location: Int? = null,
    @SerializedName("pk")
    val id: Int? = null,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("inventory_number")
    val inventoryNumber: String?,
    @SerializedName("serial_number")
    val serialNumber: String?,
)
