package app.localdata
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import extensions.withUtcTimeZone
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Entity(tableName = "time_table")
data class TimeTable(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "pk")
    @SerializedName(value = "pk") val serverId: Long = 0,
    @SerializedName(value = "parent") val parent: Long = 0,
    @ColumnInfo(name = "start_datetime")
    @SerializedName(value = "start_datetime") val dateTimeStart: String = "",
    @ColumnInfo(name = "end_datetime")
    @SerializedName(value = "end_datetime") val dateTimeEnd: String = ""
) {
    /**
     * Ignore on the delegate keeps Room from treating the lazy holders as columns; each instance
     * builds its own formatter.
     */
    @delegate:Ignore
    private val dateFormat: SimpleDateFormat by lazy {
        // Reads the text as UTC, with no fraction or zone suffix.
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).withUtcTimeZone()
    }

    // Parsed on first access; throws if the stored text does not match the format.
    @delegate:Ignore
    val startDate: Date by lazy { dateFormat.parse(dateTimeStart)!! }

    @delegate:Ignore
    val endDate: Date by lazy { dateFormat.parse(dateTimeEnd)!! }
}
