/*
 * Room entity and Gson model for one client, stored in table clients_item_entity.
 */
package app.localdata
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * pk is nullable with autoGenerate, so a null pk lets Room assign the key on insert.
 * main_location_id keeps its snake_case property name as its column.
 */
@Entity(tableName = "clients_item_entity")
class ClientItemEntity(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("pk") val pk: Long?,
    @ColumnInfo(name = "main_location")
    @SerializedName("main_location") val mainLocation: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("main_location_id") val main_location_id: Long?
)
