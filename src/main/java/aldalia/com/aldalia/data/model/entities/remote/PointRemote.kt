/*
 * Holds a point's coordinate list and geometry type as Gson reads them, both nullable.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PointRemote(
        @SerializedName("coordinates")
        @Expose
        val coordinates: List<Double>?,
        @SerializedName("type")
        @Expose
        val type: String?
)
