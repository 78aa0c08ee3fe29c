package app.db.entity

/**
 * Holds both its own id and a separate reportFormId.
 */
class LocalReportForm(
        val id: Long,
        val reportFormId: Long,
        val name: String,
        val createdAt: String,
        val updatedAt: String,
        val isActive: Boolean
)
