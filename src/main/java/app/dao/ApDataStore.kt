/*
 * Room access to event_table for queued EventInfo rows: one or many are saved with REPLACE, all
 * are read once, and the sent ones are deleted.
 */
package app.dao
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import app.eventinfo.EventInfo
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
abstract class ApDataStore {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveDataItem(data: EventInfo): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveDataList(data: List<EventInfo>): Completable

    /**
     * Maybe emits the current list once, and the list is empty when no event is stored; it does
     * not watch for later writes.
     */
    @Query("SELECT * FROM event_table")
    abstract fun observeDataList(): Maybe<List<EventInfo>?>

    /** Removes the sent events (matched by primary key), keeping any stored meanwhile. */
    @Delete
    abstract fun deleteDataList(data: List<EventInfo>): Completable

}
