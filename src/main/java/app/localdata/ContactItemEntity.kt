/*
 * Room entity and Gson model for one contact, stored in table contact_item_local_entity.
 */
package app.localdata
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "contact_item_local_entity")
class ContactItemEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName("pk") val pk: Long,
    @ColumnInfo(name = "full_name")
    @SerializedName("full_name") val fullName: String?,
    @ColumnInfo(name = "phone_number")
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("email") val email: String?
)
