package app.dao

import app.localdata.TimeTable
import io.reactivex.Maybe

abstract class TimeTableStore {
    abstract fun observeTimeTable(): Maybe<List<TimeTable>>
    abstract fun insertTimeTable(timeTable: List<TimeTable>)
    abstract fun deleteTimeTable()
    /**
     * Deletes and then inserts, with no transaction here, so a failed insert leaves the table
     * empty.
     */
    open fun saveTimeTable(timeTable: List<TimeTable>) {
        deleteTimeTable()
        insertTimeTable(timeTable)
    }
}
