/*
 * Request body that posts comment text against a task, sent under the task key.
 */
package aldalia.com.aldalia.data.model.entities.remote.comments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommentsTaskRequest(
    @Expose
    @SerializedName("task")
    val taskId: Long,

    @Expose
    @SerializedName("text")
    val comment: String
)
