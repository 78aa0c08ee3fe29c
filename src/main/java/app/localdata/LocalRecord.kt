/*
 * Room entity for one row of the report_form_field_property table, keyed by its pk column, with
 * timestamps kept as text and an active flag.
 */
package app.localdata
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "report_form_field_property")
class LocalRecord(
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
