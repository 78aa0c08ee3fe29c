package app.db.entity

/**
 * Epic row with creator and editor ids and an active flag.
 */
class LocalEpic(
        val id: Long,
        val name: String,
        val creatorId: UserId,
        val editorId: UserId,
        val uuid: String,
        val createdAt: String,
        val updatedAt: String,
        val isActive: Boolean
)
