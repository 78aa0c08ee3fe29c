/*
 * Request body that posts comment text against an asset, sent under the asset key.
 */
package aldalia.com.aldalia.data.model.entities.remote.comments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommentsAssetRequest(
    @Expose
    @SerializedName("asset")
    val id: Long,

    @Expose
    @SerializedName("text")
    val comment: String
)
