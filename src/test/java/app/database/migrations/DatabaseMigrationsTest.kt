package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.TimeZone

/** Upgrades of a database file created at an older version, through the migrations the database builder registers. */
@RunWith(RobolectricTestRunner::class)
class DatabaseMigrationsTest {

    private val migrations = listOf(
        MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8,
        MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14,
        MIGRATION_14_15, MIGRATION_15_16
    )
    private val defaultZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    /** Creates the file at [from] with [schema], then reopens it at [to]: the steps between run as one upgrade. */
    private fun upgrade(from: Int, to: Int, vararg schema: String): SupportSQLiteDatabase {
        val context = RuntimeEnvironment.getApplication()
        context.deleteDatabase("migration-test")
        fun open(version: Int) = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name("migration-test")
                .callback(object : SupportSQLiteOpenHelper.Callback(version) {
                    override fun onCreate(db: SupportSQLiteDatabase) = schema.forEach { db.execSQL(it) }
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
                        migrations.filter { it.startVersion >= oldVersion && it.endVersion <= newVersion }.forEach { it.migrate(db) }
                }).build()
        ).writableDatabase
        open(from).close()
        return open(to)
    }

    private fun columns(db: SupportSQLiteDatabase, table: String) =
        db.query("PRAGMA table_info(`$table`)").use { c -> generateSequence { if (c.moveToNext()) c.getString(1) else null }.toList() }

    @Test
    fun lastStepAddsTheLinkColumnToBothFieldTables() {
        val db = upgrade(15, 16,
            "CREATE TABLE current_report_form_fields (pk INTEGER NOT NULL, PRIMARY KEY(pk))",
            "CREATE TABLE reportFormFields (pk INTEGER NOT NULL, PRIMARY KEY(pk))",
            "INSERT INTO reportFormFields (pk) VALUES (7)")

        assertTrue("link" in columns(db, "current_report_form_fields"))
        db.query("SELECT link FROM reportFormFields WHERE pk = 7").use { c ->
            assertTrue(c.moveToFirst())
            assertTrue(c.isNull(0))
        }
        db.close()
    }

    @Test
    fun firstStepsRunOneAfterAnotherAndCopyTheClientsMainLocation() {
        val db = upgrade(1, 5,
            "CREATE TABLE locations (id INTEGER NOT NULL, PRIMARY KEY(id))",
            "CREATE TABLE clients_item_entity (pk INTEGER NOT NULL, main_location INTEGER, PRIMARY KEY(pk))",
            "INSERT INTO locations (id) VALUES (3)",
            "INSERT INTO clients_item_entity VALUES (1, 3)")

        db.query("SELECT country, client, city FROM locations").use { c ->
            assertTrue(c.moveToFirst())
            assertEquals(listOf(0, 0, 0), (0..2).map(c::getInt))
        }
        db.query("SELECT main_location_id FROM clients_item_entity WHERE pk = 1").use { c ->
            assertTrue(c.moveToFirst())
            assertEquals(3, c.getInt(0))
        }
        assertTrue("report_form_field_property_connection" in
            db.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() })
        db.close()
    }

    @Test
    fun step9To10JoinsThePlannedStartAndMovesStoredTimesToUtc() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"))
        val task = "(pk INTEGER NOT NULL, planned_start_at_date TEXT, planned_start_at_time TEXT, start_at TEXT, end_at TEXT"
        val db = upgrade(9, 10,
            "CREATE TABLE tasks $task, PRIMARY KEY(pk))",
            "CREATE TABLE epic $task, PRIMARY KEY(pk))",
            "CREATE TABLE current_tasks $task, resumed_at TEXT, PRIMARY KEY(pk))",
            "INSERT INTO tasks VALUES (1, '2024-03-05', '09:30', '2024-03-05T09:30:00', '')")

        db.query("SELECT planned_start_at, start_at, end_at FROM tasks WHERE pk = 1").use { c ->
            assertTrue(c.moveToFirst())
            assertEquals("2024-03-05T09:30:00", c.getString(0))
            assertEquals("2024-03-05T06:30:00", c.getString(1))
            assertEquals("", c.getString(2))
        }
        assertTrue("planned_start_at" in columns(db, "current_tasks"))
        db.close()
    }
}
