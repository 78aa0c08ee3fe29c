package app.db.entity

/**
 * Group of report form fields, referenced by field reportFormGroupId.
 */
class LocalReportFormGroup(
        val id: Long,
        val name: String,
        val description: String?,
        val createdAt: String,
        val updatedAt: String,
        val isActive: Boolean
)
