package app.db.entity

/**
 * Property row; description may be null.
 */
class LocalProperty(
        val id: Long,
        val name: String,
        val description: String?,
        val createdAt: String,
        val updatedAt: String,
        val isActive: Boolean
)
