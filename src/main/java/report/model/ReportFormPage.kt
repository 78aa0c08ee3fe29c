/*
 * Mutable holder for one form page: its section id, texts, mandatory flag and fields, all
 * nullable.
 */
package report.model

class ReportFormPage {
    var pageId: Long? = null
    var sectionId: Long? = null
    var title: String? = null
    var description: String? = null
    var instructions: String? = null
    var mandatory: Boolean?= null
    var fields: List<ReportFormField>? = null
}
