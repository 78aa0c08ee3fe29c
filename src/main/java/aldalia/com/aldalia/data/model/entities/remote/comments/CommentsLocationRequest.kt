/*
 * Request body that posts comment text against a location, sent under the location key.
 */
package aldalia.com.aldalia.data.model.entities.remote.comments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommentsLocationRequest(
    @Expose
    @SerializedName("location")
    val id: Long,

    @Expose
    @SerializedName("text")
    val comment: String
)
