/*
 * Describes one device event report as a Gson-mapped object. Each constructor property carries its
 * JSON key on the backing field, so the Kotlin names differ from the wire names, for example event
 * is sent as "type". Times travel as strings, while the event and network types are integer codes.
 */
package aldalia.com.aldalia.data.model.entities.remote.log

import com.google.gson.annotations.SerializedName
import aldalia.com.aldalia.data.model.entities.remote.PointRemote

/**
 * Only user is a var, so it can be replaced after construction while every device reading stays
 * fixed. Four properties are nullable (phoneNumber, lastCoordinatesTime, point and
 * isIgnoringBatteryOptimizations), and Gson leaves null values out of its output unless its
 * builder enables serializeNulls. No property here is marked with Expose, unlike in the log
 * classes.
 */
class EventInfoRemote(@field:SerializedName("user")
                      var user: String,

                      @field:SerializedName("type")
                      val event: Int,

                      @field:SerializedName("mobile_datetime")
                      val dateTime: String,

                      @field:SerializedName("android_id")
                      val androidId: String,

                      @field:SerializedName("device_phone_number")
                      val phoneNumber: String?,

                      @field:SerializedName("device_model")
                      val deviceModel: String,

                      @field:SerializedName("os_version")
                      val deviceOS: String,

                      @field:SerializedName("mobile_app_version")
                      val appVersion: String,

                      @field:SerializedName("battery_level")
                      val batteryLevel: Int,

                      @field:SerializedName("on_charge")
                      val isDeviceCharging: Boolean,

                      @field:SerializedName("last_point_datetime")
                      val lastCoordinatesTime: String?,

                      @field:SerializedName("last_point")
                      val point: PointRemote?,

                      @field:SerializedName("is_app_in_white_list")
                      val isIgnoringBatteryOptimizations: Boolean?,

                      @field:SerializedName("internet_type")
                      val networkType: Int,

                      @field:SerializedName("gps_schedule")
                      val gpsServiceSchedules: String)
