/*
 * Maps a JSON error body through Gson into a description, an error string and an array of ids. It
 * gives value equality that also covers the id array.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ErrorBodyModel(
        @Expose
        @SerializedName("error_description")
        val errorDescription: String?,
        @Expose
        @SerializedName("error")
        val error: String?,
        @Expose
        @SerializedName("objs")
        val objs: Array<Long>?
) {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so an instance of a subclass never equals this one.
        if (javaClass != other?.javaClass) return false

        other as ErrorBodyModel

        if (errorDescription != other.errorDescription) return false
        if (error != other.error) return false
        // Two null arrays count as equal, but a null array and a non-null one never do.
        if (objs != null) {
            if (other.objs == null) return false
            if (!objs.contentEquals(other.objs)) return false
        } else if (other.objs != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = errorDescription?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        // contentHashCode keeps hashing in step with equals, so two models whose arrays hold the
        // same ids hash alike. The default data class hash would compare the arrays by reference.
        result = 31 * result + (objs?.contentHashCode() ?: 0)
        return result
    }
}
