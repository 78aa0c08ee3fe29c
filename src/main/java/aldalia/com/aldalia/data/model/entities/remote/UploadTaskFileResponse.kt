/*
 * Upload reply read by Gson, extending ErrorModel.
 */
package aldalia.com.aldalia.data.model.entities.remote

import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * task and expectedFileCount default to null; taskStatus is a non-null Int without a default, so
 * every construction must pass it.
 */
data class UploadTaskFileResponse(

    @Expose
    @SerializedName("task")
    val task: Int? = null,

    @Expose
    @SerializedName("expected_file_count")
    val expectedFileCount: Int? = null,

    @Expose
    @SerializedName("task_status")
    val taskStatus: Int
) : ErrorModel()
