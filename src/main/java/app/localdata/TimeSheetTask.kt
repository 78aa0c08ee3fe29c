package app.localdata

/**
 * Data class: two entries with equal fields compare equal, including doubles and isSync.
 */
data class TimeSheetTask(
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
