/*
 * Gson target pairing a user's pk with a nested ProfileRemote, which is null when absent.
 */
package aldalia.com.aldalia.data.model.entities.remote.task

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UsersRemote(
    @Expose @SerializedName("pk") val pk: String,
    @Expose @SerializedName("profile") val profile: ProfileRemote?
)
