/*
 * Gson model for a city, holding its pk and name.
 */
package aldalia.com.aldalia.data.model.entities.remote.task.info

import com.google.gson.annotations.SerializedName

class City(@SerializedName("pk") val pk: Long,
           @SerializedName("name") val name: String)
