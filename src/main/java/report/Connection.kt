package report

import app.db.entity.CurrentReportFormFieldPropertyConnection

/** The stored field-property link as the mappers name it. */
typealias Connection = CurrentReportFormFieldPropertyConnection

/** The form ReportFormFieldPropertyConnectionMapper builds it in, from the remote id. */
fun Connection(id: Int, reportFormFieldId: Long, propertyId: Long, createdAt: String, value: String?) =
        CurrentReportFormFieldPropertyConnection(id.toLong(), reportFormFieldId, propertyId, createdAt, value)
