package app.form.model

/**
 * One selectable value of a report form field, ordered by sort.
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
