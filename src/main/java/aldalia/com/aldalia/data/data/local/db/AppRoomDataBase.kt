/*
 * Declares the Room database that stores the listed entity classes at schema version 16, with
 * RoomConverters handling column types Room cannot store directly. Room generates the concrete
 * subclass at build time. Callers never build stores themselves: they open the database and reach
 * its tables only through the five abstract accessors, each returning one store interface.
 */
package aldalia.com.aldalia.data.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import app.dao.ApDataStore
import app.dao.LocalTaskStore
import app.dao.LocationLogStore
import app.dao.TaskRepository
import app.dao.TimeTableStore
import app.db.entity.CurrentLocalTask
import app.db.entity.CurrentReportFormFieldPropertyConnection
import app.db.entity.LocalEpic
import app.db.entity.LocalProperty
import app.db.entity.LocalReportFieldValue
import app.db.entity.LocalReportForm
import app.db.entity.LocalReportFormField
import app.db.entity.LocalReportFormGroup
import app.db.entity.LocalTaskResult
import app.db.entity.RoomConverters
import app.eventinfo.EventInfo
import app.localdata.AssetItemEntity
import app.localdata.ClientItemEntity
import app.localdata.ContactItemEntity
import app.localdata.ContactWithLocation
import app.localdata.EpicLocal
import app.localdata.LocalRecord
import app.localdata.Location2
import app.localdata.PersonName
import app.localdata.TaskLocal
import app.localdata.TimeSheetTask
import app.localdata.TimeSheetTaskDraft
import app.localdata.TimeTable

import entity.SortingFilterEntity
import entity.SyncStatusEntity
import entity.TaskStatusEntity

/**
 * Any change to this entity list or to an entity's columns needs the version raised, or Room
 * rejects the schema when it opens the database. With exportSchema false, Room writes no schema
 * file to check migrations against.
 */
@Database(
    entities = [
        ClientItemEntity::class,
        TaskStatusEntity::class,
        SortingFilterEntity::class,
        SyncStatusEntity::class,
        AssetItemEntity::class,
        TimeTable::class,
        TimeSheetTask::class,
        TimeSheetTaskDraft::class,
        EventInfo::class,
        TaskLocal::class,
        EpicLocal::class,
        PersonName::class,
        Location2::class,
        ContactItemEntity::class,
        ContactWithLocation::class,
        LocalRecord::class,
        CurrentLocalTask::class,
        LocalEpic::class,
        LocalReportForm::class,
        LocalReportFormGroup::class,
        LocalReportFormField::class,
        LocalReportFieldValue::class,
        LocalProperty::class,
        CurrentReportFormFieldPropertyConnection::class,
        LocalTaskResult::class,
    ],
    version = 16,
    exportSchema = false
)
/**
 * Converters registered here apply across the whole database, to every entity and store reached
 * through this class.
 */
@TypeConverters(RoomConverters::class)
abstract class AppRoomDataBase : RoomDatabase() {

    /**
     * Room implements each accessor. The names stand apart from the returned types: this one
     * yields the TaskRepository store.
     */
    abstract fun sortingFilterDao(): TaskRepository

    abstract fun syncStatusDao(): ApDataStore

    abstract fun taskStatusDao(): TimeTableStore

    abstract fun assetsDao(): LocationLogStore

    abstract fun clientsDao(): LocalTaskStore

}
