/*
 * Reset-password request body holding the address under the "email" key, and extending ErrorModel
 * to carry that type's members.
 */
package aldalia.com.aldalia.data.model.entities.remote

import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResetPasswordRequest(

	@Expose
	@SerializedName("email")
	var email: String

): ErrorModel()
