/*
 * Room entity and Gson model for one location, stored in table locations.
 */
package app.localdata
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * nameSearch defaults to rawAddress lowercased in the device locale, so "Main St 5" becomes "main
 * st 5". Because the locale is the device's, the result can vary; under Turkish rules, for
 * example, "I" becomes dotless "ı". The default applies only when Kotlin code omits the argument.
 * Room needs a type converter to store coordinates in the point column.
 */
@Entity(tableName = "locations")
class Location2(
   @PrimaryKey
   @SerializedName("id") val id: Long,
   @SerializedName("name") val name: String,
   @ColumnInfo(name = "raw_address")
   @SerializedName("raw_address") val rawAddress: String,
   @ColumnInfo(name = "point")
   @SerializedName("point") val coordinates: List<Double>,
   @ColumnInfo(name = "created_at")
   @SerializedName("created_at") val createdAt: String,
   @ColumnInfo(name = "updated_at")
   @SerializedName("updated_at") val updatedAt: String,
   @ColumnInfo(name = "is_active")
   @SerializedName("is_active") val isActive: Boolean,
   @ColumnInfo(name = "raw_address_search")
   @SerializedName("raw_address_search") val nameSearch: String = rawAddress.lowercase(Locale.getDefault()),
   @SerializedName("country") val country: Int,
   @SerializedName("client") val client: Long,
   @SerializedName("city") val city: Int,
)
