/*
 * Holds one page of location results read from JSON by Gson, with count, size and nullable next
 * and previous page numbers, and extends ErrorModel for error fields.
 */
package aldalia.com.aldalia.data.model.entities.remote

import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateTaskListLocationResponse(
        @Expose @SerializedName("count") val count: Int,
        @Expose @SerializedName("size") val size: Int,
        @Expose @SerializedName("next_page") val nextPage: Int?,
        @Expose @SerializedName("previous_page") val previousPage: Int?,
        @Expose @SerializedName("results") val results: ArrayList<ResultsLocation>
) : ErrorModel()
