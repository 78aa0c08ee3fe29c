/*
 * Mutable holder describing one form field: its texts, type, default value, parent id and sort
 * position, required flag, selected ids, selectable options and connected section records. Every
 * property starts as null, so readers must handle absent values.
 */
package report.model

import app.db.entity.CurrentReportFormFieldPropertyConnection as Connection
import app.reportdata.ReportFormValue
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldType

class ReportFormField {
    var fieldId: Long? = null
    var label: String? = null
    var hint: String? = null
    var defaultValue: String? = null
    var type: ReportFormFieldType? = null
    var parentId: Long? = null
    var sortOrder: Int? = null
    var selectedIds: List<Long>? = null
    var description: String? = null
    var title: String? = null
    var required: Boolean? = null
    var options: List<ReportFormValue>? = null
    var sections: List<Connection>? = null
}
