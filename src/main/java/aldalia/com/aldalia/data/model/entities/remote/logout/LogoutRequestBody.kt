/*
 * Holds a device id and a type string for a JSON request body.
 */
package aldalia.com.aldalia.data.model.entities.remote.logout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class it gets value equality and copy(), and both properties are mutable.
 */
data class LogoutRequestBody(@Expose
                             @SerializedName("device_id")
                             var deviceId: Long,
                             @Expose
                             @SerializedName("type")
                             var type: String)
