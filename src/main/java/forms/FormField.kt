package forms

import app.db.entity.LocalReportForm

/** The stored report form group as the mappers name it. */
typealias FormField = LocalReportForm

/** The form ReportFormGroupMapper builds it in, from the remote ids. */
fun FormField(id: Int, form: Int, name: String, createdAt: String, updatedAt: String, isActive: Boolean) =
        LocalReportForm(id.toLong(), form.toLong(), name, createdAt, updatedAt, isActive)
