package aldalia.com.aldalia.data.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase

import app.dao.ApDataStore
import app.dao.LocalTaskStore
import app.dao.LocationLogStore
import app.dao.TaskRepository
import app.dao.TimeTableStore

import entity.SortingFilterEntity
import entity.SyncStatusEntity
import entity.TaskStatusEntity

/**
 * Any change to these entities needs a version bump and a migration, since the schema is not
 * exported.
 */
@Database(
    entities = [
        ClientsDto::class,
        TaskStatusEntity::class,
        SortingFilterEntity::class,
        SyncStatusEntity::class,
        AssetsDto::class,
    ],
    version = 1,
    exportSchema = false
)
/**
 * Room generates the implementation; each DAO getter returns the generated DAO.
 */
abstract class AppRoomDataBase : RoomDatabase() {

    abstract fun sortingFilterDao(): TaskRepository

    abstract fun syncStatusDao(): ApDataStore

    abstract fun taskStatusDao(): TimeTableStore

    abstract fun assetsDao(): LocationLogStore

    abstract fun clientsDao(): LocalTaskStore

}
