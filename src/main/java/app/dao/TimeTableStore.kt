/*
 * Room access to time_table, whose whole contents saveTimeTable replaces at once.
 */
package app.dao
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import app.localdata.TimeTable
import io.reactivex.Maybe

@Dao
abstract class TimeTableStore {
    @Query("SELECT * FROM time_table")
    abstract fun observeTimeTable(): Maybe<List<TimeTable>>
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTimeTable(timeTable: List<TimeTable>)
    @Query("DELETE FROM time_table")
    abstract fun deleteTimeTable()
    /**
     * Clears the table, then inserts, in one transaction: if the insert fails, the delete is
     * rolled back too and the old rows stay.
     */
    @Transaction
    open fun saveTimeTable(timeTable: List<TimeTable>) {
        deleteTimeTable()
        insertTimeTable(timeTable)
    }
}
