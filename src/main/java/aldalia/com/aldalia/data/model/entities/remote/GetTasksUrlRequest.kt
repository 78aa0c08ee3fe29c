/*
 * Gson request body of task filters: a task name, a from/to datetime range and a list of ids.
 * Every field has a default, so callers set only the filters they need.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetTasksUrlRequest(
        @Expose
        @SerializedName("task_name")
        val taskName: String = "",
        @Expose
        @SerializedName("from_datetime")
        val fromDate: String? = "",
        @Expose
        @SerializedName("to_datetime")
        val toDate: String = "",
        @Expose
        @SerializedName("ids")
        val ids: List<Long>? = emptyList()
)
