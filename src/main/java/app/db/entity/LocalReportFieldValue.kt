package app.db.entity

/**
 * Value of one report field, ordered by sort.
 */
class LocalReportFieldValue(
        val reportId: Long,
        val reportFormFieldId: Long,
        val value: String,
        val sort: Long,
        val createdAt: String,
        val updatedAt: String,
        val isActive: Boolean
)
