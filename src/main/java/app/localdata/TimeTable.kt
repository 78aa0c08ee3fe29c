package app.localdata

import com.google.gson.annotations.SerializedName
import extensions.withUtcTimeZone
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Defaults allow Gson to leave absent fields at 0 or empty; id has no serialized name.
 */
data class TimeTable(
    val id: Long = 0,
    @SerializedName(value = "pk") val serverId: Long = 0,
    @SerializedName(value = "parent") val parent: Long = 0,
    @SerializedName(value = "start_datetime") val dateTimeStart: String = "",
    @SerializedName(value = "end_datetime") val dateTimeEnd: String = ""
) {
    /**
     * SimpleDateFormat is not thread-safe; each instance lazily builds its own UTC formatter.
     */
    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).withUtcTimeZone()
    }

    // Parsed on first access; throws if the stored text does not match the format.
    val startDate: Date by lazy { dateFormat.parse(dateTimeStart)!! }

    /**
     * With the default empty text, parse throws ParseException on first access.
     */
    val endDate: Date by lazy { dateFormat.parse(dateTimeEnd)!! }
}
