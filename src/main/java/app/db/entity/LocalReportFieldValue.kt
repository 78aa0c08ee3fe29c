/*
 * Stores field values in table "current_report_form_values". Because `reportId` is the primary
 * key, the table can hold at most one value row per reportId, whatever `reportFormFieldId` it has.
 */
package app.db.entity
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "current_report_form_values")
class LocalReportFieldValue(
        @PrimaryKey
        @ColumnInfo(name = "pk")
        val reportId: Long,
        @ColumnInfo(name = "report_form_field_id")
        val reportFormFieldId: Long,
        val value: String,
        val sort: Long,
        @ColumnInfo(name = "created_at")
        val createdAt: String,
        @ColumnInfo(name = "updated_at")
        val updatedAt: String,
        @ColumnInfo(name = "is_active")
        val isActive: Boolean
)
