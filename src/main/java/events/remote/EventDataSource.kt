package events.remote

import app.localdata.TimeTable
import m8.j_2

/**
 * Source of timetable entries between two date-time strings.
 */
interface EventDataSource {
    fun getEventsBetween(startDateTime: String, endDateTime: String): j_2<List<TimeTable>>
}
