package app.report.form

/**
 * A group belongs to a template through templateId.
 */
class ReportFormGroup {
    var id: Long? = null
    var templateId: Long? = null
    var name: String? = null
    var description: String? = null
    var code: String? = null
    var active: Boolean? = null

    /**
     * The fields shown under this group.
     */
    var fields: List<ReportFormField>? = null
}
