/*
 * Turns locally stored timesheet task drafts into remote day-log records for upload, one at a time
 * or as a list. Location is sent as a point only when both coordinates exist.
 */
package mapper

import app.localdata.TimeSheetTaskDraft
import aldalia.com.aldalia.data.model.entities.remote.PointRemote
import aldalia.com.aldalia.data.model.entities.remote.log.LogDayRemote

class LogDayMapper : Mapper<TimeSheetTaskDraft, LogDayRemote> {

    override fun transform(entity: TimeSheetTaskDraft): LogDayRemote {
        // Coordinates are ordered latitude then longitude; if either is null the list stays empty.
        val coordinates = mutableListOf<Double>()
        if(entity.latitude != null && entity.longitude != null){
            coordinates.add(entity.latitude!!)
            coordinates.add(entity.longitude!!)
        }
        // Arguments are positional in the order id, idTask, deviceId, so reordering the
        // LogDayRemote constructor silently changes the mapping. An empty coordinate list sends
        // null instead of a point.
        return entity.run {
            LogDayRemote(
                id,
                idTask,
                deviceId,
                this.statusFrom,
                this.statusTo,
                dateTime,
                if(coordinates.isEmpty()) null else PointRemote(coordinates, "Point")
            )
        }
    }

    /**
     * Same as transformAll; kept under a second name for callers.
     */
    fun toLogDayList(list: List<TimeSheetTaskDraft>): List<LogDayRemote> {
        return transformAll(list)
    }

    fun transformAll(list: List<TimeSheetTaskDraft>): List<LogDayRemote> {
        return Mapper.ListMapping.transformAll(this, list)
    }
}
