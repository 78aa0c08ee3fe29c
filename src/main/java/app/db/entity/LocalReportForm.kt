/*
 * Stores rows in table "current_report_form_groups", each keyed by its own `id` in "pk". The
 * `reportFormId` column is not unique, so several rows can share one reportFormId.
 */
package app.db.entity
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "current_report_form_groups")
class LocalReportForm(
        @PrimaryKey
        @ColumnInfo(name = "pk")
        val id: Long,
        @ColumnInfo(name = "report_form_id")
        val reportFormId: Long,
        val name: String,
        @ColumnInfo(name = "created_at")
        val createdAt: String,
        @ColumnInfo(name = "updated_at")
        val updatedAt: String,
        @ColumnInfo(name = "is_active")
        val isActive: Boolean
)
