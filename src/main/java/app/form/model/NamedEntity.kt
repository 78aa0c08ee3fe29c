/*
 * Id, name, optional description and private audit fields; with no equals override, instances
 * compare by reference.
 */
package app.form.model

class NamedEntity(
        val id: Long,
        val name: String,
        val description: String?,
        private val createdAt: String,
        private val updatedAt: String,
        private val isActive: Boolean
)
