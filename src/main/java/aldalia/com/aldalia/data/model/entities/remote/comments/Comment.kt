/*
 * Gson model of one comment: every field has a default, and the user is read from either the user
 * key or the creator key.
 */
package aldalia.com.aldalia.data.model.entities.remote.comments

import com.google.gson.annotations.SerializedName

data class Comment(
    @SerializedName("id")
    val id:Long=0,
    @SerializedName("task")
    val taskId: Long=0,
    @SerializedName("created_at")
    var dateTime: String = "",
    @SerializedName("text")
    val text: String = "",
    @SerializedName(value = "user", alternate = ["creator" ])
    val user: UserResponse? = null
)
