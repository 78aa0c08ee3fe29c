/*
 * Describes one report form field in table "current_report_form_fields", keyed by "pk". Connection
 * rows refer to this key through form_field, so deleting a field also deletes its property
 * connections. Its `reportFormName` property is stored in the column "name".
 */
package app.db.entity
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldType

/**
 * `properties` (List<Long>?) and `type` (ReportFormFieldType) are not plain column types, so Room
 * needs type converters for them. `reportFormGroupId` is an Int, while the other ids here are
 * Long.
 */
@Entity(tableName = "current_report_form_fields")
class LocalReportFormField(@PrimaryKey @ColumnInfo(name = "pk") val id: Long,
                           @ColumnInfo(name = "name")
                           val reportFormName: String,
                           val description: String?,
                           val link: String?,
                           val type: ReportFormFieldType,
                           val sort: Long,
                           @ColumnInfo(name = "report_form_group_id")
                           val reportFormGroupId: Int,
                           val properties: List<Long>?,
                           @ColumnInfo(name = "created_at")
                           val createdAt: String,
                           @ColumnInfo(name = "updated_at")
                           val updatedAt: String,
                           @ColumnInfo(name = "is_active")
                           val isActive: Boolean
)
