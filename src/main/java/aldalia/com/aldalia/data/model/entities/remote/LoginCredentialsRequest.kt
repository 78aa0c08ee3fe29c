/*
 * Builds the body of a password-grant login request: the init block fixes client id, secret, app
 * version and version type, while grantType and deviceId are vars that a caller or subclass may
 * replace before serialization.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class LoginCredentialsRequest{
    @SerializedName("grant_type")
    @Expose
    var grantType: String = "password"

    @SerializedName("client_id")
    @Expose
    val clientId: String

    @SerializedName("client_secret")
    @Expose
    val clientSecret: String

    @SerializedName("device_id")
    @Expose
    var deviceId: String

    @SerializedName("client_app_version")
    @Expose
    val appVersion: String

    @SerializedName("client_app_version_type")
    @Expose
    val appVersionType: String

    init {
        clientId = "YOUR_OAUTH_CLIENT_ID"
        clientSecret = "YOUR_OAUTH_CLIENT_SECRET"
        deviceId = ""
        appVersion = "144"
        appVersionType = "main"
    }
}
