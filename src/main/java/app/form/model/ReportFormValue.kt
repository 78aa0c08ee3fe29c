/*
 * One value option of a report form field, with its sort order and audit data.
 */
package app.form.model
import app.db.entity.LocalReportFieldValue

/**
 * toLocal hands over all seven fields in constructor order, including the private ones.
 */
class ReportFormValue(
        val reportId: Long,
        private val reportFormFieldId: Long,
        val value: String,
        val sort: Long,
        private val createdAt: String,
        private val updatedAt: String,
        private val isActive: Boolean
)
{
    /** The stored form the local snapshot keeps. */
    fun toLocal() = LocalReportFieldValue(reportId, reportFormFieldId, value, sort, createdAt, updatedAt, isActive)
}
