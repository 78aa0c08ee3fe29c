/*
 * Turns locally stored timesheet tasks into remote task-log records, one at a time or as a list. A
 * geographic point is attached only when latitude and longitude are both present.
 */
package mapper

import app.localdata.TimeSheetTask
import aldalia.com.aldalia.data.model.entities.remote.PointRemote
import aldalia.com.aldalia.data.model.entities.remote.log.LogTaskRemote

class LogTaskMapper : Mapper<TimeSheetTask, LogTaskRemote> {

    override fun transform(entity: TimeSheetTask): LogTaskRemote {
        // Latitude goes first and longitude second; a missing value on either side leaves the list
        // empty.
        val coordinates = mutableListOf<Double>()
        if(entity.latitude != null && entity.longitude != null){
            coordinates.add(entity.latitude!!)
            coordinates.add(entity.longitude!!)
        }
        // Arguments are positional as id, deviceId, idTask, which is a different order from
        // LogDayMapper's call, so the two constructors must not be assumed alike. No coordinates
        // means a null point.
        return entity.run {
            LogTaskRemote(
                id,
                deviceId,
                idTask,
                statusFrom,
                statusTo,
                dateTime,
                if(coordinates.isEmpty()) null else PointRemote(coordinates, "Point")
            )
        }
    }

    fun toLogTaskList(list: List<TimeSheetTask>): List<LogTaskRemote> {
        return transformAll(list)
    }

    fun transformAll(list: List<TimeSheetTask>): List<LogTaskRemote> {
        return Mapper.ListMapping.transformAll(this, list)
    }
}
