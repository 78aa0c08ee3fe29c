/*
 * Login request body that holds the user's credentials plus a timezone.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All three fields are non-null, so a built request has values for the username, password and
 * timezone keys.
 */
data class TokenRequest(
    @Expose @SerializedName("username") val userName: String,
    @Expose @SerializedName("password") val password: String,
    @Expose @SerializedName("timezone") val timeZone: String
) : LoginCredentialsRequest()
