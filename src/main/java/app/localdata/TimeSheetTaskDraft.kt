/*
 * Same row shape as TimeSheetTask but stored in time_sheet_day, with an optional task id and no
 * data-class equality or copy.
 */
package app.localdata
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "time_sheet_day")
class TimeSheetTaskDraft(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val idTask: Long?,
    val dateTime: Long,
    val deviceId: String,
    val statusFrom: Int,
    val statusTo: Int,
    val latitude: Double?,
    val longitude: Double?,
    val isSync: Boolean
)
