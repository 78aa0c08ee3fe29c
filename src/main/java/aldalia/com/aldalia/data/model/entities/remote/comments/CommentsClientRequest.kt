/*
 * Request body that posts comment text against a client, sent under the client key.
 */
package aldalia.com.aldalia.data.model.entities.remote.comments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommentsClientRequest(
    @Expose
    @SerializedName("client")
    val id: Long,

    @Expose
    @SerializedName("text")
    val comment: String
)
