/*
 * Generic Gson wrapper for a paged list response: the counts and the neighbouring page numbers,
 * with the items of type T held in results.
 */
package aldalia.com.aldalia.data.model.entities.remote.base

import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseList<T>(
    @Expose
    @SerializedName("count")
    val count: Int,

    @Expose
    @SerializedName("size")
    val size: Int,

    @Expose
    @SerializedName("next_page")
    val nextPage: Int?,

    @Expose
    @SerializedName("previous_page")
    val previousPage: Int?,

    @Expose
    @SerializedName("results")
    val results: List<T>
) : ErrorModel()
