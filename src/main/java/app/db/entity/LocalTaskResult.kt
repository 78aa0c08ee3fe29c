package app.db.entity

/**
 * Stored answer for one form field of a task; idServer defaults to null when omitted.
 */
class LocalTaskResult(
        val resultId: Long,
        val taskId: Long,
        val formId: Long,
        val formField: Long,
        val value: String,
        val depth: Long,
        val customId: Long,
        val parentCustomId: Long,
        val type: LocalInputType,
        val localPatch: String,
        val idServer: Int? = null
)
