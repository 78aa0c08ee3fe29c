package app.localdata

/**
 * Plain class with no generated equals; two records with the same id stay distinct.
 */
class LocalRecord(
    val id: Long,
    val name: String,
    val description: String?,
    val createdAt: String,
    val updatedAt: String,
    val isActive: Boolean
)
