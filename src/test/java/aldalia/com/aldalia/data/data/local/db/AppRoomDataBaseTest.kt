package aldalia.com.aldalia.data.data.local.db

import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.database.migrations.DatabaseMigrations
import app.di.context.Coordinates
import app.form.model.TaskStatus
import app.localdata.TaskLocal
import app.localdata.TimeTable
import mapper.TaskStatusMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppRoomDataBaseTest {

    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppRoomDataBase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    private fun task(id: Long, status: TaskStatus) = TaskLocal(
        taskId = id, epicId = 0, name = "Pump", status = status, cancelFormId = 0, creatorUserId = "u1",
        plannedStartAtDate = "", plannedStartAtDateEmpty = "", plannedStartAtTimeEmpty = "", createdAt = "", updatedAt = "",
        isActive = true, locationId = 3, mainTaskId = null, description = "", linkedTaskId = null, plannedEndAtDate = "",
        assigneeUserId = null, reportMainFormId = 0, reportFormIds = listOf(4L), startAt = "", endAt = "", duration = 0,
        syncStatus = false, assignedUser = "u1", assets = emptyList(), contacts = listOf(9L), nameSearch = "pump",
        isAllDay = false, type = null)

    @Test
    fun startingATaskStoresItsStatusAndLogsTheChangeWithTheLocation() {
        val tasks = db.clientsDao()
        tasks.saveTask(task(7, TaskStatus.TODO))
        var workStatus = 0

        tasks.changeTaskStatus(TaskStatusMapper(), 7, TaskStatus.IN_PROGRESS.name, "device", Coordinates(1.5, 2.5),
            "2024-03-05T09:30:00", 0, true) { workStatus = it }

        val stored = tasks.getTaskById(7)!!
        assertEquals(TaskStatus.IN_PROGRESS, stored.status)
        assertEquals("2024-03-05T09:30:00", stored.startAt)
        assertEquals(listOf(9L), stored.contacts)
        assertEquals(1, workStatus)
        val statusLog = db.assetsDao().observeStatusLogs().blockingGet()!!.single()
        assertEquals(TaskStatusMapper().toCode(TaskStatus.TODO), statusLog.statusFrom)
        assertEquals(TaskStatusMapper().toCode(TaskStatus.IN_PROGRESS), statusLog.statusTo)
        assertEquals(1.5, statusLog.latitude!!, 0.0)
        val workLog = db.assetsDao().observeUnsyncedLocationLogs().blockingGet()!!.single()!!
        assertEquals(7L, workLog.idTask)

        // the sync only flags the sent logs
        db.assetsDao().deleteLocationLogs(listOf(workLog.id))
        assertTrue(db.assetsDao().observeUnsyncedLocationLogs().blockingGet()!!.isEmpty())
        assertEquals(1, db.assetsDao().observeLocationLogs().blockingGet()!!.size)
    }

    @Test
    fun savingTheTimeTableReplacesTheStoredOne() {
        val timeTable = db.taskStatusDao()
        timeTable.saveTimeTable(listOf(TimeTable(serverId = 1, dateTimeStart = "2024-03-05T08:00:00"), TimeTable(serverId = 2)))
        timeTable.saveTimeTable(listOf(TimeTable(serverId = 3, parent = 1, dateTimeStart = "2024-03-06T08:00:00")))

        val stored = timeTable.observeTimeTable().blockingGet().single()
        assertEquals(3L, stored.serverId)
        assertEquals("2024-03-06T08:00:00", stored.dateTimeStart)
    }

    private fun columns(db: SupportSQLiteDatabase, table: String) =
        db.query("PRAGMA table_info(`$table`)").use { c ->
            generateSequence { if (c.moveToNext()) listOf(c.getString(1), c.getString(2), c.getInt(3) == 1, c.getInt(5) > 0) else null }
                .toSet()
        }

    /** A file created at version 1 and upgraded through every migration holds the tables the entities describe. */
    @Test
    fun theEntitiesMatchTheTablesTheMigrationsLeaveAtVersion16() {
        context.deleteDatabase("upgrade-test")
        val migrations = with(DatabaseMigrations) { listOf(getMigration_1_2(), getMigration_2_3(), getMigration_3_4(),
            getMigration_4_5(), getMigration_5_6(), getMigration_6_7(), getMigration_7_8(), getMigration_8_9(),
            getMigration_9_10(), getMigration_10_11(), getMigration_11_12(), getMigration_12_13(), getMigration_13_14(),
            getMigration_14_15(), getMigration_15_16()) }
        val taskColumns = "planned_start_at_date TEXT NOT NULL, planned_start_at_time TEXT NOT NULL, start_at TEXT NOT NULL, end_at TEXT NOT NULL"
        val version1 = listOf(
            "CREATE TABLE locations (id INTEGER NOT NULL, PRIMARY KEY(id))",
            "CREATE TABLE clients_item_entity (pk INTEGER, main_location TEXT, PRIMARY KEY(pk))",
            "CREATE TABLE tasks (pk INTEGER NOT NULL, $taskColumns, PRIMARY KEY(pk))",
            "CREATE TABLE assets_item_local_entity (id INTEGER NOT NULL, PRIMARY KEY(id))",
            "CREATE TABLE current_report_forms (pk INTEGER NOT NULL, name TEXT NOT NULL, uuid TEXT NOT NULL, created_at TEXT NOT NULL, updated_at TEXT NOT NULL, is_active INTEGER NOT NULL, PRIMARY KEY(pk))",
            "CREATE TABLE current_tasks (pk INTEGER NOT NULL, $taskColumns, name TEXT NOT NULL, status TEXT NOT NULL, cancel_form_id INTEGER NOT NULL, created_at TEXT NOT NULL, updated_at TEXT NOT NULL, is_active INTEGER NOT NULL, location_id INTEGER NOT NULL, main_task_id INTEGER NOT NULL, description TEXT NOT NULL, linked_task_id INTEGER NOT NULL, planned_end_at_date TEXT NOT NULL, assignee_user_id TEXT, report_form_main_id INTEGER NOT NULL, report_forms TEXT NOT NULL, resumed_at TEXT NOT NULL, duration INTEGER NOT NULL, sync_status INTEGER NOT NULL, PRIMARY KEY(pk))",
            "CREATE TABLE current_report_form_fields (pk INTEGER NOT NULL, PRIMARY KEY(pk))",
            "CREATE TABLE reportFormFields (pk INTEGER NOT NULL, PRIMARY KEY(pk))")
        fun open(version: Int) = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name("upgrade-test")
                .callback(object : SupportSQLiteOpenHelper.Callback(version) {
                    override fun onCreate(db: SupportSQLiteDatabase) = version1.forEach { db.execSQL(it) }
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = migrations.forEach { it.migrate(db) }
                }).build()
        ).writableDatabase
        open(1).close()
        val upgraded = open(16)
        val room = db.openHelper.writableDatabase

        // tables the migrations create whole are equal; in the others, every column a migration adds is there
        val whole = listOf("current_report_form_field_property", "current_report_form_field_property_connection",
            "report_form_field_property", "contact_item_local_entity", "epic", "profile", "time_sheet_task", "time_sheet_day",
            "current_report_forms", "current_tasks", "time_table", "event_table", "contacts_with_locations")
        whole.forEach { assertTrue(it, columns(room, it).isNotEmpty()); assertEquals(it, columns(upgraded, it), columns(room, it)) }
        listOf("locations", "clients_item_entity", "tasks", "assets_item_local_entity", "current_report_form_fields")
            .forEach { assertTrue(it, columns(room, it).containsAll(columns(upgraded, it))) }
        upgraded.close()
    }
}
