/*
 * Defines the Room schema steps that carry the app's SQLite database from version 1 up to 16. Each
 * step is a Migration object that changes the schema with raw SQL on the SupportSQLiteDatabase
 * that Room passes in. Room runs the steps one after another when an installed database is older
 * than the declared version. Each step therefore assumes the tables and columns the earlier steps
 * created. The private objects are exposed through getter functions and then through top-level
 * vals, which are what the builder registers. Only step 9 to 10 reads rows back, to rewrite stored
 * date strings, and step 10 to 11 rebuilds two tables by copy, drop and rename.
 */
package app.database.migrations

import android.database.Cursor
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Holds one Migration instance per version step; each is built once, when the object is first
 * touched, and shared by every caller.
 */
object DatabaseMigrations {
    /**
     * Adds three integer columns to locations; NOT NULL is allowed here only because a non-null
     * DEFAULT is given, so every existing row gets 0 in each.
     */
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // An explicit transaction wraps the three ALTERs; nothing is committed until
            // setTransactionSuccessful is followed by endTransaction.
            database.beginTransaction()
            database.execSQL("ALTER TABLE locations ADD COLUMN country INTEGER DEFAULT 0 NOT NULL")
            database.execSQL("ALTER TABLE locations ADD COLUMN client INTEGER DEFAULT 0 NOT NULL")
            database.execSQL("ALTER TABLE locations ADD COLUMN city INTEGER DEFAULT 0 NOT NULL")
            database.setTransactionSuccessful()
            database.endTransaction()
        }
    }

    /**
     * Creates two parallel pairs of tables, a property table and a connection table, one pair for
     * current report form fields and one for the other report form fields.
     */
    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()
            database.execSQL("CREATE TABLE IF NOT EXISTS current_report_form_field_property (name TEXT NOT NULL DEFAULT '', description TEXT, created_at TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, pk INTEGER NOT NULL, is_active INTEGER NOT NULL DEFAULT 1, updated_at TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(pk))")
            // Each connection row links one form field to one property and is deleted with either
            // of them through ON DELETE CASCADE, but only when SQLite foreign key enforcement is
            // switched on for the connection.
            database.execSQL("CREATE TABLE IF NOT EXISTS current_report_form_field_property_connection (pk INTEGER NOT NULL, form_field INTEGER NOT NULL, property_id INTEGER NOT NULL, created_at TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, value TEXT, PRIMARY KEY(pk), FOREIGN KEY(form_field) REFERENCES current_report_form_fields(pk) ON DELETE CASCADE, FOREIGN KEY(property_id) REFERENCES current_report_form_field_property(pk) ON DELETE CASCADE)")
            database.execSQL("CREATE TABLE IF NOT EXISTS report_form_field_property (name TEXT NOT NULL DEFAULT '', description TEXT, created_at TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, pk INTEGER NOT NULL, is_active INTEGER NOT NULL DEFAULT 1, updated_at TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(pk))")
            // Same shape as the current pair, but form_field points at reportFormFields instead of
            // current_report_form_fields.
            database.execSQL("CREATE TABLE IF NOT EXISTS report_form_field_property_connection (pk INTEGER NOT NULL, form_field INTEGER NOT NULL, property_id INTEGER NOT NULL, created_at TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, value TEXT, PRIMARY KEY(pk), FOREIGN KEY(form_field) REFERENCES reportFormFields(pk) ON DELETE CASCADE, FOREIGN KEY(property_id) REFERENCES report_form_field_property(pk) ON DELETE CASCADE)")
            database.setTransactionSuccessful()
            database.endTransaction()
        }
    }

    /**
     * Adds main_location_id as a nullable integer; existing rows get the default 0, and NULL stays
     * allowed for later writes.
     */
    private val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()
            database.execSQL("ALTER TABLE clients_item_entity ADD COLUMN main_location_id INTEGER DEFAULT 0")
            database.setTransactionSuccessful()
            database.endTransaction()
        }
    }

    private val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Overwrites main_location_id for every row with the value of main_location. This only
            // works if clients_item_entity already has a main_location column, otherwise SQLite
            // rejects the statement and the upgrade stops.
            database.execSQL("UPDATE clients_item_entity SET main_location_id = main_location")
        }
    }

    private val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Contacts get their own local table keyed by id, while each task keeps a text column
            // that existing rows fill with the literal '[]'.
            database.execSQL("CREATE TABLE IF NOT EXISTS contact_item_local_entity (phone_number TEXT DEFAULT NULL, id INTEGER NOT NULL, full_name TEXT DEFAULT NULL, email TEXT DEFAULT NULL, PRIMARY KEY(id))")
            database.execSQL("ALTER TABLE `tasks` ADD COLUMN `contacts` TEXT NOT NULL DEFAULT '[]'")
        }
    }

    private val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Both new asset columns are nullable text, so existing assets keep NULL until they
            // are written again.
            database.execSQL("ALTER TABLE `assets_item_local_entity` ADD COLUMN `inventory_number` TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE `assets_item_local_entity` ADD COLUMN `serial_number` TEXT DEFAULT NULL")
        }
    }

    private val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Creates epic with text timestamps and status that default to an empty string rather
            // than NULL. duration has no default, so every insert must supply it.
            database.execSQL("CREATE TABLE IF NOT EXISTS epic (pk INTEGER NOT NULL,"+
                    "name TEXT NOT NULL DEFAULT '',"+
                    "duration INTEGER NOT NULL,"+
                    "is_active INTEGER NOT NULL DEFAULT 1,"+
                    "created_at TEXT NOT NULL DEFAULT '', "+
                    "updated_at TEXT NOT NULL DEFAULT '', "+
                    "description TEXT NOT NULL DEFAULT '',"+
                    "status TEXT NOT NULL DEFAULT '', "+
                    "planned_end_at TEXT NOT NULL DEFAULT '',"+
                    "planned_start_at_date TEXT NOT NULL DEFAULT '',"+
                    "planned_start_at_time TEXT NOT NULL DEFAULT '',"+
                    "start_at TEXT DEFAULT NULL,"+
                    "end_at TEXT DEFAULT NULL,"+
                    "creator TEXT NOT NULL DEFAULT '',"+
                    "assigned_user TEXT DEFAULT NULL,"+
                    "possibleAssignees TEXT NOT NULL DEFAULT '', PRIMARY KEY(pk))")

            // tasks and current_tasks both gain epic and all_day as NOT NULL integers with default
            // 0, so every existing task starts with 0 in both.
            database.execSQL("ALTER TABLE `tasks` ADD COLUMN epic INTEGER DEFAULT 0 NOT NULL")
            database.execSQL("ALTER TABLE `tasks` ADD COLUMN all_day INTEGER NOT NULL DEFAULT 0")

            database.execSQL("ALTER TABLE `current_tasks` ADD COLUMN all_day INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE `current_tasks` ADD COLUMN epic INTEGER DEFAULT 0 NOT NULL")

            // profile is keyed by a text pk that defaults to an empty string.
            database.execSQL("CREATE TABLE IF NOT EXISTS profile (pk TEXT NOT NULL DEFAULT '',"+
                    "firstName TEXT NOT NULL DEFAULT '',"+
                    "secondName TEXT NOT NULL DEFAULT '', PRIMARY KEY(pk))")
        }
    }

    private val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The two timesheet tables share one column layout. The only difference is idTask,
            // which is required here and nullable in time_sheet_day. isSync starts at 0 for new
            // rows that omit it.
            database.execSQL("CREATE TABLE IF NOT EXISTS time_sheet_task (id INTEGER NOT NULL,"+ "idTask INTEGER NOT NULL,"+
                    "dateTime INTEGER NOT NULL,"+
                    "deviceId TEXT NOT NULL DEFAULT '',"+
                    "statusFrom INTEGER NOT NULL,"+
                    "statusTo INTEGER NOT NULL,"+
                    "latitude REAL DEFAULT NULL,"+
                    "longitude REAL DEFAULT NULL,"+
                    "isSync INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(id))")
            database.execSQL("CREATE TABLE IF NOT EXISTS time_sheet_day (id INTEGER NOT NULL,"+
                    "idTask INTEGER DEFAULT NULL,"+
                    "dateTime INTEGER NOT NULL,"+
                    "deviceId TEXT NOT NULL DEFAULT '',"+
                    "statusFrom INTEGER NOT NULL,"+
                    "statusTo INTEGER NOT NULL,"+
                    "latitude REAL DEFAULT NULL,"+
                    "longitude REAL DEFAULT NULL,"+
                    "isSync INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(id))")
        }
    }

    /**
     * Adds a combined planned_start_at column to tasks, epic and current_tasks, then fills it row
     * by row from the separate date and time columns. The same pass rewrites start_at, end_at and,
     * for current_tasks, resumed_at from the device's zone to UTC.
     */
    private val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Reads planned date and time joined by a space, with minute precision, in the
            // device's default time zone.
            val formatLocal = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
            // Writes and parses the pattern with a literal T and seconds, in the device's default
            // zone and with no offset suffix. For example, time 09:30 from formatLocal comes out
            // as ...T09:30:00.
            val formatWithoutSeconds = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            // Same pattern as formatWithoutSeconds, but rendered in UTC. A value parsed locally
            // and formatted here is shifted by the device offset: at UTC+3, ...T12:00:00 becomes
            // ...T09:00:00, and ...T01:00:00 moves to the previous day at 22:00:00.
            val formatUtc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply {
                timeZone = TimeZone.getTimeZone("UTC") // UTC-формат
            }

            // The columns are added before the cursors below are opened, so each row carries
            // planned_start_at with the default '' until the loop overwrites it.
            database.execSQL("ALTER TABLE `tasks` ADD COLUMN planned_start_at TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE `epic` ADD COLUMN planned_start_at TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE `current_tasks` ADD COLUMN planned_start_at TEXT NOT NULL DEFAULT ''")

            // Функция для форматирования даты
            fun formatDatesForTable(tableName: String, cursor: Cursor) {
                // Walks every row of the given cursor and issues one UPDATE per changed column,
                // keyed by pk. getColumnIndexOrThrow throws if a table lacks any named column,
                // which aborts the whole upgrade.
                while (cursor.moveToNext()) {
                    val pk = cursor.getInt(cursor.getColumnIndexOrThrow("pk"))
                    val plannedStartAtDate = cursor.getString(cursor.getColumnIndexOrThrow("planned_start_at_date"))
                    val plannedStartAtTime = cursor.getString(cursor.getColumnIndexOrThrow("planned_start_at_time"))

                    val startAt = cursor.getString(cursor.getColumnIndexOrThrow("start_at"))
                    val endAt = cursor.getString(cursor.getColumnIndexOrThrow("end_at"))
                    // resumed_at is read only for current_tasks; for the other tables resumedAt is
                    // an empty string, so its update further down is skipped.
                    val resumedAt = if(tableName == "current_tasks") cursor.getString(cursor.getColumnIndexOrThrow("resumed_at")) else ""

                    // parse throws ParseException when the joined text does not begin with a date
                    // and an hour:minute time. That happens, for example, when both parts hold the
                    // '' default, and the whole migration then fails. Text after the minutes is
                    // ignored.
                    val plannedDateTime = formatLocal.parse("$plannedStartAtDate $plannedStartAtTime")!!
                    val formattedPlannedDateTime = formatWithoutSeconds.format(plannedDateTime)

                    // Every row gets planned_start_at, even where start_at and end_at are left
                    // alone. The formatted text is placed straight inside quotes in the SQL.
                    database.execSQL("UPDATE '$tableName' SET planned_start_at = '$formattedPlannedDateTime' WHERE pk = $pk")

                    // NULL or empty start_at stays untouched; any other value must match the
                    // T-with-seconds pattern or parse throws.
                    if (!startAt.isNullOrEmpty()) {
                        val startAtDate = formatWithoutSeconds.parse(startAt)!!
                        val formattedStartAt = formatUtc.format(startAtDate)
                        database.execSQL("UPDATE '$tableName' SET start_at = '$formattedStartAt' WHERE pk = $pk")
                    }

                    // end_at follows the same local-to-UTC rule as start_at.
                    if (!endAt.isNullOrEmpty()) {
                        val endAtDate = formatWithoutSeconds.parse(endAt)!!
                        val formattedEndAt = formatUtc.format(endAtDate)
                        database.execSQL("UPDATE '$tableName' SET end_at = '$formattedEndAt' WHERE pk = $pk")
                    }

                    // Only rows of current_tasks can reach this, because resumedAt is empty for
                    // the other tables.
                    if (!resumedAt.isNullOrEmpty()) {
                        val resumedAtDate = formatWithoutSeconds.parse(resumedAt)!!
                        val formattedResumedAt = formatUtc.format(resumedAtDate)
                        database.execSQL("UPDATE '$tableName' SET resumed_at = '$formattedResumedAt' WHERE pk = $pk")
                    }
                }
            }

            // All three cursors are opened before any pass runs and stay open until all three
            // passes have finished.
            val cursorTasks: Cursor = database.query("SELECT * FROM tasks")
            val cursorEpics: Cursor = database.query("SELECT * FROM epic")
            val cursorCurrentTasks: Cursor = database.query("SELECT * FROM current_tasks")

            // The passes run in the order tasks, epic, current_tasks; each touches only its own
            // table.
            formatDatesForTable("tasks", cursorTasks)
            formatDatesForTable("epic", cursorEpics)
            formatDatesForTable("current_tasks", cursorCurrentTasks)

            cursorTasks.close()
            cursorEpics.close()
            cursorCurrentTasks.close()
        }
    }

    /**
     * Rebuilds current_report_forms and current_tasks with the create, copy, drop, rename
     * sequence. SQLite's ALTER TABLE cannot change existing column constraints, so a new table is
     * the way to change them. Any old column left out of a SELECT list is lost when the old table
     * is dropped.
     */
    private val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE current_report_forms_new (" +
                        "pk INTEGER NOT NULL, " +
                        "name TEXT NOT NULL DEFAULT '', " +
                        "creator_id TEXT NOT NULL DEFAULT '', " +
                        "editor_id TEXT NOT NULL DEFAULT '', " +
                        "uuid TEXT NOT NULL DEFAULT '', " +
                        "created_at TEXT NOT NULL DEFAULT '', " +
                        "updated_at TEXT NOT NULL DEFAULT '', " +
                        "is_active INTEGER NOT NULL DEFAULT 1, " +
                        "PRIMARY KEY(pk)" +
                        ")"
            )

            // creator_id and editor_id are not in the column list, so every copied form gets '' in
            // both from their defaults.
            database.execSQL(
                "INSERT INTO current_report_forms_new (pk, name, uuid, created_at, updated_at, is_active) " +
                        "SELECT pk, name, uuid, created_at, updated_at, is_active FROM current_report_forms"
            )

            // The old table is dropped only after its rows are copied. The renamed table must then
            // match the schema Room expects for version 11, or Room's post-migration check throws.
            database.execSQL("DROP TABLE current_report_forms")

            database.execSQL("ALTER TABLE current_report_forms_new RENAME TO current_report_forms")

            // Most columns are NOT NULL without a default. Each copied row must therefore already
            // hold a value in each of them: a NULL in, say, end_at makes the INSERT fail with a
            // NOT NULL constraint error.
            database.execSQL(
                "CREATE TABLE current_tasks_new (" +
                        "pk INTEGER NOT NULL, " +
                        "epic INTEGER DEFAULT 0 NOT NULL, " +
                        "name TEXT NOT NULL, " +
                        "status TEXT NOT NULL, " +
                        "cancel_form_id INTEGER NOT NULL, " +
                        "creator_user_id TEXT NOT NULL DEFAULT '', " +
                        "planned_start_at TEXT NOT NULL, " +
                        "planned_start_at_date TEXT NOT NULL, " +
                        "created_at TEXT NOT NULL, " +
                        "updated_at TEXT NOT NULL, " +
                        "is_active INTEGER NOT NULL, " +
                        "location_id INTEGER NOT NULL, " +
                        "main_task_id INTEGER NOT NULL, " +
                        "description TEXT NOT NULL, " +
                        "linked_task_id INTEGER NOT NULL, " +
                        "planned_start_at_time TEXT NOT NULL, " +
                        "planned_end_at_date TEXT NOT NULL, " +
                        "assignee_user_id TEXT DEFAULT NULL, " +
                        "report_form_main_id INTEGER NOT NULL, " +
                        "report_forms TEXT NOT NULL, " +
                        "start_at TEXT NOT NULL, " +
                        "resumed_at TEXT NOT NULL, " +
                        "end_at TEXT NOT NULL, " +
                        "duration INTEGER NOT NULL, " +
                        "sync_status INTEGER NOT NULL, " +
                        "all_day INTEGER NOT NULL, " +
                        "PRIMARY KEY(pk)" +
                        ")"
            )
            // The INSERT and SELECT lists are paired by position, so both must name the same
            // columns in the same order. creator_user_id is absent from both lists and takes its
            // '' default.
            database.execSQL("INSERT INTO current_tasks_new (pk, epic, name,status,cancel_form_id,planned_start_at,planned_start_at_date,created_at,updated_at,is_active,location_id,main_task_id,description,linked_task_id,planned_start_at_time,planned_end_at_date,assignee_user_id,report_form_main_id,report_forms,start_at,resumed_at,end_at,duration,sync_status,all_day) " +
                    "SELECT pk, epic,name,status,cancel_form_id,planned_start_at,planned_start_at_date,created_at,updated_at,is_active,location_id,main_task_id,description,linked_task_id,planned_start_at_time,planned_end_at_date,assignee_user_id,report_form_main_id,report_forms,start_at,resumed_at,end_at,duration,sync_status,all_day FROM current_tasks")

            database.execSQL("DROP TABLE current_tasks")

            database.execSQL("ALTER TABLE current_tasks_new RENAME TO current_tasks")
        }
    }

    private val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // time_table is keyed by id alone; pk and parent are plain required integers with no
            // uniqueness.
            database.execSQL("CREATE TABLE IF NOT EXISTS time_table (id INTEGER NOT NULL,pk INTEGER NOT NULL,parent INTEGER NOT NULL,start_datetime TEXT NOT NULL,end_datetime TEXT NOT NULL, PRIMARY KEY(id))")
        }
    }

    private val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Each event row stores one snapshot of device state. Phone number, last coordinates
            // and the battery optimization flag may be NULL; every other column is required.
            database.execSQL("CREATE TABLE IF NOT EXISTS event_table (id INTEGER NOT NULL,event INTEGER NOT NULL,uuid TEXT NOT NULL,dateTime TEXT NOT NULL,androidId TEXT NOT NULL,phoneNumber TEXT DEFAULT NULL,deviceModel TEXT NOT NULL,deviceOS TEXT NOT NULL,appVersion TEXT NOT NULL,batteryLevel INTEGER NOT NULL,isDeviceCharging INTEGER NOT NULL,lastCoordinatesTime TEXT DEFAULT NULL,latitude REAL DEFAULT NULL,longitude REAL DEFAULT NULL,isIgnoringBatteryOptimizations INTEGER DEFAULT NULL,networkType INTEGER NOT NULL,gpsServiceSchedules TEXT NOT NULL, PRIMARY KEY(id))")
        }
    }

    private val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The composite primary key lets each contact and location pair be stored at most
            // once. A second insert of the same pair breaks the key.
            database.execSQL("CREATE TABLE IF NOT EXISTS contacts_with_locations (contact_id INTEGER NOT NULL,location_id INTEGER NOT NULL, PRIMARY KEY(contact_id, location_id))")
        }
    }

    private val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // type is a nullable integer in both task tables, so existing tasks read NULL.
            database.execSQL("ALTER TABLE `tasks` ADD COLUMN type INTEGER DEFAULT NULL")
            database.execSQL("ALTER TABLE `current_tasks` ADD COLUMN type INTEGER DEFAULT NULL")
        }
    }

    private val MIGRATION_15_16 = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Both field tables gain a nullable link column; existing fields read NULL.
            database.execSQL("ALTER TABLE `current_report_form_fields` ADD COLUMN link TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE `reportFormFields` ADD COLUMN link TEXT DEFAULT NULL")
        }
    }

    /**
     * Each getter returns the same shared instance on every call; the order of the getters has no
     * effect on the order in which Room runs the steps.
     */
    fun getMigration_10_11(): Migration = MIGRATION_10_11
    fun getMigration_11_12(): Migration = MIGRATION_11_12
    fun getMigration_12_13(): Migration = MIGRATION_12_13
    fun getMigration_13_14(): Migration = MIGRATION_13_14
    fun getMigration_14_15(): Migration = MIGRATION_14_15
    fun getMigration_15_16(): Migration = MIGRATION_15_16
    fun getMigration_1_2(): Migration = MIGRATION_1_2
    fun getMigration_2_3(): Migration = MIGRATION_2_3
    fun getMigration_3_4(): Migration = MIGRATION_3_4
    fun getMigration_4_5(): Migration = MIGRATION_4_5
    fun getMigration_5_6(): Migration = MIGRATION_5_6
    fun getMigration_6_7(): Migration = MIGRATION_6_7
    fun getMigration_7_8(): Migration = MIGRATION_7_8
    fun getMigration_8_9(): Migration = MIGRATION_8_9
    fun getMigration_9_10(): Migration = MIGRATION_9_10
}

// The names the database builder registers (app/di2/DatabaseModule), one per step from 1 to 16.
val MIGRATION_1_2: Migration = DatabaseMigrations.getMigration_1_2()
/**
 * These top-level vals reuse the private member names. Outside DatabaseMigrations only these are
 * visible, and each holds the same instance as its private counterpart.
 */
val MIGRATION_2_3: Migration = DatabaseMigrations.getMigration_2_3()
val MIGRATION_3_4: Migration = DatabaseMigrations.getMigration_3_4()
val MIGRATION_4_5: Migration = DatabaseMigrations.getMigration_4_5()
val MIGRATION_5_6: Migration = DatabaseMigrations.getMigration_5_6()
val MIGRATION_6_7: Migration = DatabaseMigrations.getMigration_6_7()
val MIGRATION_7_8: Migration = DatabaseMigrations.getMigration_7_8()
val MIGRATION_8_9: Migration = DatabaseMigrations.getMigration_8_9()
val MIGRATION_9_10: Migration = DatabaseMigrations.getMigration_9_10()
val MIGRATION_10_11: Migration = DatabaseMigrations.getMigration_10_11()
val MIGRATION_11_12: Migration = DatabaseMigrations.getMigration_11_12()
val MIGRATION_12_13: Migration = DatabaseMigrations.getMigration_12_13()
val MIGRATION_13_14: Migration = DatabaseMigrations.getMigration_13_14()
val MIGRATION_14_15: Migration = DatabaseMigrations.getMigration_14_15()
val MIGRATION_15_16: Migration = DatabaseMigrations.getMigration_15_16()
