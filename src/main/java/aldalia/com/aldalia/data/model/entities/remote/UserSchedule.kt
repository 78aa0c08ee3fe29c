/*
 * Schedule entry mapped by Gson, with all four fields non-null and without defaults.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The pk key fills id, and duration stays a String, not a number.
 */
class UserSchedule(

    @Expose
    @SerializedName("pk")
    val id: Int,

    @Expose
    @SerializedName("start_datetime")
    val startDatetime: String,

    @Expose
    @SerializedName("end_datetime")
    val endDatetime: String,

    @Expose
    @SerializedName("duration")
    val duration: String

)
