/*
 * Declares storage for time-table history: read all of it, save a list, or read the entries
 * between two date-time strings.
 */
package app.repository2

import app.localdata.TimeTable
import io.reactivex.Maybe

interface RecordHistoryDataSource {

    val history: Maybe<List<TimeTable>>

    fun saveHistory(history: List<TimeTable>)

    fun getHistoryBetween(startDateTime: String, endDateTime: String): Maybe<List<TimeTable>>


}
