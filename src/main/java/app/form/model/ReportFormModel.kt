/*
 * Holds a report form record: id, name, creator and editor ids, uuid, timestamps and active flag.
 * All fields are private, so outside code can only compare, hash and print it. The companion
 * invoke lets callers pass creator and editor under those parameter names.
 */
package app.form.model

class ReportFormModel(
        private val id: Long,
        private val name: String,
        private val creatorId: String,
        private val editorId: String,
        private val uuid: String,
        private val createdAt: String,
        private val updatedAt: String,
        private val isActive: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportFormModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (creatorId != other.creatorId) return false
        if (editorId != other.editorId) return false
        if (uuid != other.uuid) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (isActive != other.isActive) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + creatorId.hashCode()
        result = 31 * result + editorId.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        // The flag adds 1 when active and 0 otherwise. For example, with 100 carried in and
        // isActive true, the result is 31*100+1 = 3101.
        result = 31 * result + (if (isActive) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ReportFormModel(id=$id, name=$name, creatorId=$creatorId, editorId=$editorId, uuid=$uuid, createdAt=$createdAt, updatedAt=$updatedAt, isActive=$isActive)"
    }

    /**
     * A call that names creator or editor can only match invoke, because the constructor's
     * parameters are named creatorId and editorId.
     */
    companion object {
        /** The constructor, with creator and editor under the names the report form mapper passes them by. */
        operator fun invoke(id: Long, name: String, creator: String, editor: String, uuid: String,
                            createdAt: String, updatedAt: String, isActive: Boolean) =
            ReportFormModel(id, name, creator, editor, uuid, createdAt, updatedAt, isActive)
    }
}
