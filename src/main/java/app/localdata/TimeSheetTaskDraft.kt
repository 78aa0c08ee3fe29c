package app.localdata

/**
 * Unlike TimeSheetTask, idTask may be null here, and this class has no generated equals.
 */
class TimeSheetTaskDraft(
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
