package app.report.form

/**
 * Every field is nullable, so callers must handle data that has not been filled in.
 */
class ReportTemplate {
    var id: Long? = null
    var name: String? = null
    var description: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var resourceType: String? = null
    var notes: String? = null
    var active: Boolean? = null

    /**
     * The groups of the template; each one holds its own fields.
     */
    var groups: List<ReportFormGroup>? = null
}
