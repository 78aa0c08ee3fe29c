/*
 * Wraps one page of a list reply: the total count, optional next and previous page numbers, and
 * that page's results.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.SerializedName

/**
 * Because T is declared out, a PagingResult of a subtype can be used wherever one of its supertype
 * is expected.
 */
class PagingResult<out T>(
    @SerializedName("count")
    val count: Int,

    @SerializedName("next_page")
    val next: Int?,

    @SerializedName("previous_page")
    val previous: Int?,

    @SerializedName("results")
    val result: T
)
