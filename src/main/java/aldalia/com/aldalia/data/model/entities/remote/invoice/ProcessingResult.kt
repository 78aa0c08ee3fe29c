/*
 * Status block the service attaches to each response. As a data class, two instances compare equal
 * when text, status and code all match.
 */
package aldalia.com.aldalia.data.model.entities.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProcessingResult(
    @Expose
    @SerializedName("text")
    val text: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("code")
    val code: String
)
