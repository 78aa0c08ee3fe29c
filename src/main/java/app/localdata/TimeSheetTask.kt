/*
 * Room entity logging one task status change with device, time, optional coordinates and sync
 * flag; passing id 0 lets Room assign it.
 */
package app.localdata
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "time_sheet_task")
data class TimeSheetTask(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val idTask: Long,
    val dateTime: Long,
    val deviceId: String,
    val statusFrom: Int,
    val statusTo: Int,
    val latitude: Double?,
    val longitude: Double?,
    val isSync: Boolean
)
