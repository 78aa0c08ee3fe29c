/*
 * Gson-mapped profile payload in which each property binds to a snake_case JSON key; every
 * property is nullable with a null default, so a missing key leaves that property null.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProfileResponse (

		@Expose
		@SerializedName("last_name")
		val lastName: String? = null,

		@Expose
		@SerializedName("avatar")
		val avatar: String? = null,

		@Expose
		@SerializedName("position")
		val userPosition: UserPosition? = null,

		@Expose
		@SerializedName("user")
		val user: String? = null,

		@Expose
		@SerializedName("first_name")
		val firstName: String? = null
)
