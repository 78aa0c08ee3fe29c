/*
 * Token reply mapped by Gson: each property binds to the snake_case key in its SerializedName, and
 * the class extends ErrorModel.
 */
package aldalia.com.aldalia.data.model.entities.remote

import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an absent key leaves an empty string, or -1 in experation.
 */
class TokenResponse(

    @Expose
    @SerializedName("access_token")
    var accessToken: String = "",

    @Expose
    @SerializedName("expires_in")
    var experation: Long = -1L,

    @Expose
    @SerializedName("token_type")
    var tokenType: String = "",

    @Expose
    @SerializedName("scope")
    var scope: String = "",

    @Expose
    @SerializedName("refresh_token")
    var refreshToken: String = "",

    @Expose
    @SerializedName("geotoken")
    var geotoken: String = ""

) : ErrorModel()
