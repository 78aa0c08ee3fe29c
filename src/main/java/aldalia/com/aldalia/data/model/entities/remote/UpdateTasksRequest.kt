/*
 * Task update body that Gson writes under each SerializedName key.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * startAt, endAt and duration may be null; pk, status and taskBelmeLia, sent as task_form_results,
 * are required.
 */
data class UpdateTasksRequest(

	@Expose
	@SerializedName("pk")
	val pk: Int,

	@Expose
	@SerializedName("status")
	val status: Int,

	@Expose
	@SerializedName("start_at")
	val startAt: String?,

	@Expose
	@SerializedName("end_at")
	val endAt: String?,

	@Expose
	@SerializedName("duration")
	val duration: Long?,

	@Expose
	@SerializedName("task_form_results")
	val taskBelmeLia: List<TaskBelmeLiaItemRequest>
)
