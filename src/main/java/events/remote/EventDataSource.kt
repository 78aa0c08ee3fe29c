/*
 * Supplies TimeTable entries between two date-time strings, as a Maybe.
 */
package events.remote

import app.localdata.TimeTable
import io.reactivex.Maybe

interface EventDataSource {
    fun getEventsBetween(startDateTime: String, endDateTime: String): Maybe<List<TimeTable>>
}
