/*
 * Gson model of a settings reply: a success flag and a list of setting groups, extending
 * ErrorModel.
 */
package app.settings.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.network2.ErrorModel

data class NewSettingsResponse(
    @Expose
    @SerializedName("result")
    val result: List<Result>,
    @Expose
    @SerializedName("success")
    val success: Boolean
) : ErrorModel()
