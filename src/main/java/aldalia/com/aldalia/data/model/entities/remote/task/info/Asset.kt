/*
 * Gson model for an asset. Every field except pk is nullable, so absent JSON keys leave them null,
 * and location nests a full Location with its Client.
 */
package aldalia.com.aldalia.data.model.entities.remote.task.info

import com.google.gson.annotations.SerializedName

class Asset(@SerializedName("pk") val pk: Long,
            @SerializedName("name") val name: String?,
            @SerializedName("description") val description: String?,
            @SerializedName("image") val image: String?,
            @SerializedName("location") val location: Location?,
            @SerializedName("inventory_number") val inventoryNumber: String?,
            @SerializedName("serial_number") val serialNumber: String?,
            @SerializedName("external_id") val externalId: String?
)
