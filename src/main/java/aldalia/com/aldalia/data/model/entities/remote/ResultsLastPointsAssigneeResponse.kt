/*
 * Holds an assignee's latest reported point as address text, device time string, battery level and
 * a nested point. Every field is nullable, so keys absent from the JSON leave null, and Parcelize
 * lets the object move through Android bundles.
 */
package aldalia.com.aldalia.data.model.entities.remote

import android.os.Parcelable
import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResultsLastPointsAssigneeResponse(
        @Expose@SerializedName("raw_address") val raw_address: String?,
        @Expose@SerializedName("mobile_datetime") val mobile_datetime: String?,
        @Expose@SerializedName("battery") val battery: Int?,
        @Expose@SerializedName("point") val point: PointResponse?) : ErrorModel(), Parcelable
