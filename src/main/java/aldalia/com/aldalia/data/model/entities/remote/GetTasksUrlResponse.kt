/*
 * Gson response for one task entry, holding a name, a creation time, a pk and a url, and extending
 * ErrorModel. Its defaults let it be built with no arguments, with pk set to 0.
 */
package aldalia.com.aldalia.data.model.entities.remote

import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetTasksUrlResponse(
        @Expose
        @SerializedName("task_name")
        val taskName: String = "",
        @Expose
        @SerializedName("created_at")
        val createdAt: String = "",
        @Expose
        @SerializedName("pk")
        val pk: Long = 0,
        @Expose
        @SerializedName("url")
        val url: String = ""
) : ErrorModel()
