/*
 * Maps one page of form results from a Gson-parsed response with its count, page size and nullable
 * next and previous page numbers. The hand-written equals, hashCode and toString cover these five
 * fields only, so state held by ErrorModel is neither compared nor printed.
 */
package aldalia.com.aldalia.data.model.entities.remote

import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateTaskListFormResponse(
    @Expose
    @SerializedName("count") val count: Int,
    @Expose
    @SerializedName("size") val size: Int,
    @Expose
    @SerializedName("next_page") val nextPage: Int?,
    @Expose
    @SerializedName("previous_page") val previousPage: Int?,
    @Expose
    @SerializedName("results") val results: List<ResultsFormResponse>
) : ErrorModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses is rather than a javaClass check, so a subclass instance can pass the type test.
        if (other !is CreateTaskListFormResponse) return false

        if (count != other.count) return false
        if (size != other.size) return false
        if (nextPage != other.nextPage) return false
        if (previousPage != other.previousPage) return false
        if (results != other.results) return false

        return true
    }

    override fun hashCode(): Int {
        var result = count
        result = 31 * result + size
        // Null page numbers hash as 0, colliding with a real 0 while equals keeps them apart;
        // count 1, size 20 and no pages give 1, 51, 1581, 49011, then 1519341 plus the results
        // hash.
        result = 31 * result + (nextPage ?: 0)
        result = 31 * result + (previousPage ?: 0)
        result = 31 * result + results.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreateTaskListFormResponse(count=$count, size=$size, nextPage=$nextPage, previousPage=$previousPage, results=$results)"
    }


}
