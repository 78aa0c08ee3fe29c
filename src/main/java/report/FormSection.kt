package report

import app.db.entity.LocalProperty

/** The stored field property as ReportFormFieldPropertyMapper names it. */
typealias FormSection = LocalProperty

/** The form ReportFormFieldPropertyMapper builds it in, from the remote id. */
fun FormSection(id: Int, name: String, description: String?, createdAt: String, updatedAt: String, isActive: Boolean) =
        LocalProperty(id.toLong(), name, description, createdAt, updatedAt, isActive)
