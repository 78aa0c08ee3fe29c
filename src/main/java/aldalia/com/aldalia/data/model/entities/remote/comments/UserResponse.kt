/*
 * Gson model of a comment's author: the key, full name and avatar, all declared as non-null
 * strings.
 */
package aldalia.com.aldalia.data.model.entities.remote.comments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserResponse(
    @Expose
    @SerializedName("pk")
    val pk: String,

    @Expose
    @SerializedName("full_name")
    val fullName: String,

    @Expose
    @SerializedName("avatar")
    val avatar: String
)
