/*
 * Reset-password reply in which the JSON "detail" string lands in the property named email;
 * extends ErrorModel.
 */
package aldalia.com.aldalia.data.model.entities.remote

import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResetPasswordResponse(
	@Expose @SerializedName("detail") var email: String
): ErrorModel()
