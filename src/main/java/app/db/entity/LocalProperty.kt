/*
 * Stores properties in table "current_report_form_field_property", keyed by "pk".
 * CurrentReportFormFieldPropertyConnection refers to this key through property_id, so deleting a
 * property also deletes its connections.
 */
package app.db.entity
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "current_report_form_field_property")
class LocalProperty(
        @PrimaryKey
        @ColumnInfo(name = "pk")
        val id: Long,
        val name: String,
        val description: String?,
        @ColumnInfo(name = "created_at")
        val createdAt: String,
        @ColumnInfo(name = "updated_at")
        val updatedAt: String,
        @ColumnInfo(name = "is_active")
        val isActive: Boolean
)
