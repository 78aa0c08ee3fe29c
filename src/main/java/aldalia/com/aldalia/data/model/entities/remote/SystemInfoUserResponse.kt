/*
 * Holds the server time and settings list from a system info reply.
 */
package aldalia.com.aldalia.data.model.entities.remote

import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null when their JSON keys are missing.
 */
data class SystemInfoUserResponse(

    @Expose @SerializedName("server_time") val serverTime: Int? = null,
    @Expose @SerializedName("settings") val settings: List<SettingsItem>? = null

    ) : ErrorModel()
