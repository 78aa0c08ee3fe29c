package app.network.response

import app.geo.Address2
import com.google.gson.annotations.SerializedName

/**
 * One element of the address search's array reply, or its error object ({"error": code}); error
 * code 1 is an invalid session.
 */
class TaskListResponse(
    @SerializedName("items") var tasks: List<Address2> = emptyList(),
    @SerializedName("error") val errorCode: Int = 0
) {
    /** The matches under the name AddressSearchService reads. */
    val items: List<Address2> get() = tasks
}
