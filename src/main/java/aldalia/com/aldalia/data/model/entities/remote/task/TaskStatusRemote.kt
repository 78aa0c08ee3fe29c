/*
 * Names the task states, and each @SerializedName gives the lowercase snake_case string Gson reads
 * and writes for that state.
 */
package aldalia.com.aldalia.data.model.entities.remote.task

import com.google.gson.annotations.SerializedName

enum class TaskStatusRemote {
    @SerializedName("not_started")
    NOT_STARTED,
    @SerializedName("in_progress")
    IN_PROGRESS,
    @SerializedName("paused")
    PAUSED,
    @SerializedName("cancelled")
    CANCELLED,
    @SerializedName("done")
    DONE
}
