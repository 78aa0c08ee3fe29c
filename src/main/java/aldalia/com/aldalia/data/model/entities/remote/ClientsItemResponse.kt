/*
 * Gson model of one client item from the server. Here main_location is read as text, unlike the
 * Long that ClientLocation keeps.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClientsItemResponse(
    @Expose
    @SerializedName("description")
    val description: String?,
    @Expose
    @SerializedName("main_location")
    val mainLocation: String?,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("pk")
    val pk: Int
)
