/*
 * Room entity and Gson model for one asset, stored in table assets_item_local_entity and read from
 * JSON under matching snake_case keys.
 */
package app.localdata
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The remote "id" becomes the primary key pk without auto-generation, so the server id is stored
 * unchanged. Fields without ColumnInfo use their property names as columns. client, location and
 * type are plain nullable ints, not Room relations.
 */
@Entity(tableName = "assets_item_local_entity")
class AssetItemEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName("id") val pk: Long,
    @ColumnInfo(name = "is_active")
    @SerializedName("is_active") val isActive: Boolean,
    @ColumnInfo(name = "updated_at")
    @SerializedName("updated_at") val updatedAt: String?,
    @ColumnInfo(name = "contact_user")
    @SerializedName("contact_user") val contactUser: String?,
    @SerializedName("name") val name: String?,
    @ColumnInfo(name = "created_at")
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("client") val client: Int?,
    @SerializedName("location") val location: Int?,
    @SerializedName("type") val type: Int?,
    @ColumnInfo(name = "inventory_number")
    @SerializedName("inventory_number") val inventoryNumber: String?,
    @ColumnInfo(name = "serial_number")
    @SerializedName("serial_number") val serialNumber: String?
)
