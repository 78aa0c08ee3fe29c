package app.eventinfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One device-state event kept in the local database (table event_table, MIGRATION_12_13) until it
 * is sent; the properties follow that table's columns.
 */
@Entity(tableName = "event_table")
class EventInfo(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val event: Int,
    val uuid: String,
    val dateTime: String,
    val androidId: String,
    val phoneNumber: String?,
    val deviceModel: String,
    val deviceOS: String,
    val appVersion: String,
    val batteryLevel: Int,
    val isDeviceCharging: Boolean,
    val lastCoordinatesTime: String?,
    val latitude: Double?,
    val longitude: Double?,
    val isIgnoringBatteryOptimizations: Boolean?,
    val networkType: Int,
    val gpsServiceSchedules: String
)
