package report

import app.db.entity.LocalReportFormField
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldType

/** The stored report form field as the mappers name it. */
typealias ReportFormField = LocalReportFormField

/** The form ReportFormFieldMapper builds it in, from the remote ids. */
fun ReportFormField(id: Int, name: String, description: String?, link: String?, type: ReportFormFieldType, sort: Int, formGroup: Int,
                    properties: List<Long>?, createdAt: String, updatedAt: String, isActive: Boolean) =
        LocalReportFormField(id.toLong(), name, description, link, type, sort.toLong(), formGroup, properties, createdAt, updatedAt, isActive)
