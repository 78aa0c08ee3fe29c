/*
 * Carries the push registration token, message type and optional device id, with Gson mapping each
 * property to its snake_case JSON name.
 */
package app.push

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DevicePushRegistrationRequest(
    @Expose
    @SerializedName("registration_id")
    val registrationId: String,
    @Expose
    @SerializedName("cloud_message_type")
    val cloudMessageType: String,
    @Expose
    @SerializedName("device_id")
    val deviceId: String? = null
)
