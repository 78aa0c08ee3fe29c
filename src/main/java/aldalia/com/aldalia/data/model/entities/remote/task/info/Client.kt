/*
 * Gson model for a client. mainLocation holds only a location's pk as a Long, not a nested
 * Location, and every field except pk may be null.
 */
package aldalia.com.aldalia.data.model.entities.remote.task.info

import com.google.gson.annotations.SerializedName

class Client(@SerializedName("pk") val pk: Long,
             @SerializedName("name") val name: String?,
             @SerializedName("description") val description: String?,
             @SerializedName("main_location") val mainLocation: Long?,
             @SerializedName("is_editable") val isEditable: Boolean?,
             @SerializedName("ordering_accounts") val orderingAccounts:List<String>?,
             @SerializedName("external_id") val externalId: String?
)
