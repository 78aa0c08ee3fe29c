/*
 * Mutable holder for a whole report: current and archived forms, field option records, and flat
 * metadata such as owner, dates, review data, location, priority and tag or group ids. Every
 * property is nullable and starts as null, so a partly filled instance is valid.
 */
package report.model

import app.form.model.TaskStatus
import app.localdata.LocalRecord

class ReportResponse2 {
    var reportTitle: String? = null
    var forms: List<ReportForm>? = null
    var archivedForms: List<ReportForm>? = null
    var fieldOptions: List<LocalRecord>? = null

    var submitted: Boolean? = null
    var pageCount: Int? = null
    var userId: Long? = null
    var reportId: Long? = null
    var reportName: String? = null
    var metadata: TaskStatus? = null
    var taskId: Long? = null
    var ownerName: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var timeZone: String? = null
    var contactEmail: String? = null
    var signature: String? = null
    var draft: Boolean? = null
    /**
     * Times are held as Long values next to the string dates; the code here fixes neither their
     * unit nor the string format.
     */
    var startTime: Long? = null
    var endTime: Long? = null
    var comment: String? = null
    var version: Long? = null
    var reviewer: String? = null
    var reviewNote: String? = null
    var duration: Long? = null
    var tagIds: List<Long>? = null
    var attachmentUrl: String? = null
    var location: String? = null
    var locationId: Long? = null
    var priority: Int? = null
    var category: String? = null
    var groupIds: List<Long>? = null
}
