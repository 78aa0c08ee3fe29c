/*
 * Maps one status change to JSON. It pairs a mobile-side id and a device string with the from and
 * to status codes, a numeric timestamp and an optional point.
 */
package aldalia.com.aldalia.data.model.entities.remote.log

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import aldalia.com.aldalia.data.model.entities.remote.PointRemote

/**
 * taskId may be null, so an entry can exist without a task. Gson then drops the "task" key unless
 * serializeNulls is enabled.
 */
class LogDayRemote(
        @Expose
        @field:SerializedName("id_mobile")
        val id: Long,

        @Expose
        @field:SerializedName("task")
        val taskId: Long?,

        @Expose
        @field:SerializedName("device")
        val device: String,

        @Expose
        @field:SerializedName("from_status")
        val fromStatus: Int,

        @Expose
        @field:SerializedName("to_status")
        val toStatus: Int,

        @Expose
        @field:SerializedName("mobile_datetime")
        val dateTime: Long,

        @field:SerializedName("point")
        @Expose
        val point: PointRemote?
)
