/*
 * Gson model for an industry, holding a Long pk and a name.
 */
package aldalia.com.aldalia.data.model.entities.remote.task.info

import com.google.gson.annotations.SerializedName

class Industry(@SerializedName("pk") val pk: Long,
               @SerializedName("name") val name: String)
