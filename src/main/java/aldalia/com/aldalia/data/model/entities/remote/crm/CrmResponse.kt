/*
 * Reads only the numeric pk key from a CRM server reply.
 */
package aldalia.com.aldalia.data.model.entities.remote.crm

import com.google.gson.annotations.SerializedName

class CrmResponse(
    @SerializedName("pk") val id: Long
)
