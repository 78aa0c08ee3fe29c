/*
 * Gson model for billing info, holding a pk and a name.
 */
package aldalia.com.aldalia.data.model.entities.remote.task.info

import com.google.gson.annotations.SerializedName

class BillingInfo(@SerializedName("pk") val pk: Long,
                  @SerializedName("name") val name: String)
