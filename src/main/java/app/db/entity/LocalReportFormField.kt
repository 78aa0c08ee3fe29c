package app.db.entity

import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldType

/**
 * Field of a report form; sort orders fields and properties is nullable, so a field may have no
 * property list at all.
 */
class LocalReportFormField(val id: Long,
                           val reportFormName: String,
                           val description: String?,
                           val link: String?,
                           val type: ReportFormFieldType,
                           val sort: Long,
                           val reportFormGroupId: Int,
                           val properties: List<Long>?,
                           val createdAt: String,
                           val updatedAt: String,
                           val isActive: Boolean
)
