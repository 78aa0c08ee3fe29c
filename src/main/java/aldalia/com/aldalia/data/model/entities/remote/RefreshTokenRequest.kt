/*
 * Request body carrying a token under the "refresh_token" key, extending LoginCredentialsRequest
 * so it inherits that type's members.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RefreshTokenRequest(

		@Expose
		@SerializedName("refresh_token")
		var refreshToken: String

): LoginCredentialsRequest()
