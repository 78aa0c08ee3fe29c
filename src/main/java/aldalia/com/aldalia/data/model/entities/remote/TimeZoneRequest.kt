/*
 * Request body that carries one timezone string.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Serialized as a single timezone JSON key.
 */
class TimeZoneRequest(
    @Expose @SerializedName("timezone") val timeZone: String
)
