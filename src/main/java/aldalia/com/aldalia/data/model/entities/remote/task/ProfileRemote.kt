/*
 * Gson target for a user profile: the pk key plus first and last name, read from snake_case JSON
 * keys.
 */
package aldalia.com.aldalia.data.model.entities.remote.task

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProfileRemote(
    @Expose @SerializedName("pk") val pk: String,
    @Expose @SerializedName("first_name") val firstName: String,
    @Expose @SerializedName("last_name") var lastName: String
)
