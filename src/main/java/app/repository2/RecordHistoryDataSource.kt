package app.repository2

import app.localdata.TimeTable
import m8.j_2

/**
 * Storage for time table history.
 */
interface RecordHistoryDataSource {

    val history: j_2<List<TimeTable>>

    fun saveHistory(history: List<TimeTable>)

    fun getHistoryBetween(startDateTime: String, endDateTime: String): j_2<List<TimeTable>>


}
