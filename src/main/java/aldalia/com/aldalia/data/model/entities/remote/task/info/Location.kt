package aldalia.com.aldalia.data.model.entities.remote.task.info

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null in Kotlin, but Gson can still leave them null when the JSON omits them.
 */
class Location(@SerializedName("pk") val pk: Long,
               @SerializedName("name") val name: String,
               @SerializedName("raw_address") val rawAddress: String,
               @SerializedName("client") val client: Client
)
{
    /** The location's key, as the company card reads it. */
    val id: Long get() = pk
}
