/*
 * Carries the location fields sent to the server in an update; point is typed by the imported
 * PointLocation under the alias Point.
 */
package aldalia.com.aldalia.data.model.entities.remote.crm

import com.google.gson.annotations.SerializedName
import aldalia.com.aldalia.data.model.entities.remote.PointLocation as Point

/**
 * address maps to raw_address; as in the other update types, only owners lacks a default and must
 * be passed explicitly.
 */
class UpdateLocation(
    @SerializedName("name") var name: String? = null,
    @SerializedName("raw_address") var address: String? = null,
    @SerializedName("point") var point: Point? = null,
    @SerializedName("radius") var radius: Int? = null,
    @SerializedName("client") var client: Int? = null,
    @SerializedName("region") var region: Int? = null,
    @SerializedName("group") var group: Int? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("priority") var priority: Int? = null,
    @SerializedName("type") var type: Int? = null,
    @SerializedName("connected_users") val owners: List<String>?
)
