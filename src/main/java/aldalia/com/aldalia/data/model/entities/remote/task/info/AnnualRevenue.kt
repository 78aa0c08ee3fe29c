/*
 * Gson model pairing a numeric pk key with a display name.
 */
package aldalia.com.aldalia.data.model.entities.remote.task.info

import com.google.gson.annotations.SerializedName

class AnnualRevenue(@SerializedName("pk") val pk: Long,
                    @SerializedName("name") val name: String)
