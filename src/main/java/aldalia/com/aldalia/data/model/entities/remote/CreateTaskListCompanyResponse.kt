/*
 * Maps one page of company results from a Gson-parsed response, with the total count, the page
 * size and nullable neighbour page numbers. equals, hashCode and toString are written out for the
 * five constructor fields only, so nothing held by ErrorModel takes part in comparison or
 * printing.
 */
package aldalia.com.aldalia.data.model.entities.remote

import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateTaskListCompanyResponse(
    @Expose
    @SerializedName("count") val count: Int,
    @Expose
    @SerializedName("size") val size: Int,
    @Expose
    @SerializedName("next_page") val nextPage: Int?,
    @Expose
    @SerializedName("previous_page") val previousPage: Int?,
    @Expose
    @SerializedName("results") val results: List<ResultsCompanyResponse>
) : ErrorModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check lets a subclass instance pass the type test, unlike the javaClass check
        // used by the parcelable models.
        if (other !is CreateTaskListCompanyResponse) return false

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
        // A null page number hashes as 0, so null and 0 collide here while equals still tells them
        // apart; count 2, size 10 and both pages null give 2, 72, 2232, 69192, then 2144952 plus
        // the results hash.
        result = 31 * result + (nextPage ?: 0)
        result = 31 * result + (previousPage ?: 0)
        result = 31 * result + results.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreateTaskListCompanyResponse(count=$count, size=$size, nextPage=$nextPage, previousPage=$previousPage, results=$results)"
    }
}
