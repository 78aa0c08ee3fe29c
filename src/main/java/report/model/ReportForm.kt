/*
 * Mutable holder for one form: its texts, status, completion flag and pages, all null until set.
 */
package report.model

class ReportForm {
    var formId: Long? = null
    var title: String? = null
    var instructions: String? = null
    var subtitle: String? = null
    var status:String? = null
    var notes:String? = null
    var summary: String? = null
    var completed:Boolean? = null

    var pages: List<ReportFormPage>? = null
}
