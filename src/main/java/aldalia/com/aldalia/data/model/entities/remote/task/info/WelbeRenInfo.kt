package aldalia.com.aldalia.data.model.entities.remote.task.info

import com.google.gson.annotations.SerializedName
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.task.ProfileRemote

/**
 * Remote asset record of api/v1/asset/{pk}/; connected_users fills owners, which the interactor
 * prunes in place.
 */
class WelbeRenInfo(
        @SerializedName("pk")
        val pk: Long,
        @SerializedName("name")
        val name: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("internal_address")
        val internalAddress: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("location")
        val location: Location?,
        @SerializedName("status")
        val status: CrmItem?,
        @SerializedName("type")
        val type: CrmItem?,
        @SerializedName("model")
        val model: CrmItem?,
        @SerializedName("production_date")
        val productionDate: String?,
        @SerializedName("installation_date")
        val installationDate: String?,
        @SerializedName("warranty_end_date")
        val warrantyEndDate: String?,
        @SerializedName("serial_number")
        val serialNumber: String?,
        @SerializedName("contract")
        val contract: String?,
        @SerializedName("inventory_number")
        val inventoryNumber: String?,
        @SerializedName("connected_users")
        val owners: MutableList<ProfileRemote>?
)
