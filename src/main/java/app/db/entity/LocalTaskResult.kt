/*
 * Stores one recorded value for a task and form field in table "current_report_form_results". Each
 * row also records its depth, custom ids, input kind, a `localPatch` string and an optional server
 * id.
 */
package app.db.entity
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room generates the key: inserting with `resultId` = 0 lets SQLite assign the next pk. `idServer`
 * defaults to null when it is left out.
 */
@Entity(tableName = "current_report_form_results")
class LocalTaskResult(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "pk")
        val resultId: Long,
        @ColumnInfo(name = "task_id")
        val taskId: Long,
        @ColumnInfo(name = "form_id")
        val formId: Long,
        @ColumnInfo(name = "form_field")
        val formField: Long,
        val value: String,
        val depth: Long,
        @ColumnInfo(name = "custom_id")
        val customId: Long,
        @ColumnInfo(name = "parent_custom_id")
        val parentCustomId: Long,
        val type: LocalInputType,
        @ColumnInfo(name = "local_patch")
        val localPatch: String,
        @ColumnInfo(name = "id_server")
        val idServer: Int? = null
)
