/*
 * Stores epics as rows in table "current_report_forms", keyed by `id` in column "pk". It keeps
 * separate creator and editor user ids, a uuid string, and text timestamps.
 */
package app.db.entity
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "current_report_forms")
class LocalEpic(
        @PrimaryKey
        @ColumnInfo(name = "pk")
        val id: Long,
        val name: String,
        @ColumnInfo(name = "creator_id")
        val creatorId: UserId,
        @ColumnInfo(name = "editor_id")
        val editorId: UserId,
        val uuid: String,
        @ColumnInfo(name = "created_at")
        val createdAt: String,
        @ColumnInfo(name = "updated_at")
        val updatedAt: String,
        @ColumnInfo(name = "is_active")
        val isActive: Boolean
)
