/*
 * Gson model of the asset returned after creation: pk and name are non-null, while the two
 * timestamps may be null.
 */
package aldalia.com.aldalia.data.model.entities.remote.asset

import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateTaskListAssetResponse(
    @Expose
    @SerializedName("pk")
    val pk: Long,

    @Expose
    @SerializedName("name")
    val name: String,

    @Expose
    @SerializedName("created_at")
    val createdAt: String?,

    @Expose
    @SerializedName("updated_at")
    val updatedAt: String?
) : ErrorModel()
