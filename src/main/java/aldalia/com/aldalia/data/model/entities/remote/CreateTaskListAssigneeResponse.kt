/*
 * Gson response for one page of assignees; each property maps a snake_case JSON key through
 * SerializedName, and the class extends ErrorModel.
 */
package aldalia.com.aldalia.data.model.entities.remote

import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * results and most paging numbers are nullable, so callers must handle a missing list or page.
 */
class CreateTaskListAssigneeResponse(
        @field:Expose
        @field:SerializedName("count")
        val count: Int? = null,

        @field:Expose
        @field:SerializedName("size")
        val size: Int,

        @field:Expose
        @field:SerializedName("next_page")
        val nextPage: Int?,

        @field:Expose
        @field:SerializedName("previous_page")
        val previousPage: Int?,

        @field:Expose
        @field:SerializedName("results")
        val results: ArrayList<ResultsAssigneeResponse>? = null

) : ErrorModel()
