/*
 * Task update reply read by Gson, with every field nullable and defaulting to null, and extending
 * ErrorModel.
 */
package aldalia.com.aldalia.data.model.entities.remote

import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Callers must null-check each field, since any key missing from the JSON stays null; taskBelmeLia
 * reads task_form_results.
 */
data class UpdateTasksResponse(

    @Expose
    @SerializedName("pk")
    val pk: Int? = null,

    @Expose
    @SerializedName("is_exist")
    val isExist: Boolean? = null,

    @Expose
    @SerializedName("end_at")
    val endAt: String? = null,

    @Expose
    @SerializedName("task_form_results")
    val taskBelmeLia: List<TaskBelmeLiaItemResponses>? = null,

    @Expose
    @SerializedName("start_at")
    val startAt: String? = null,

    @Expose
    @SerializedName("status")
    val status: Int? = null

) : ErrorModel()
