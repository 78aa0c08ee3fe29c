/*
 * Request body that posts comment text against a contact, sent under the contact key.
 */
package aldalia.com.aldalia.data.model.entities.remote.comments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommentsContactRequest(
    @Expose
    @SerializedName("contact")
    val id: Long,

    @Expose
    @SerializedName("text")
    val comment: String
)
