package app.reportdata

import app.db.entity.LocalReportFieldValue

/** A stored value of a report form field, as the form fields list it. */
typealias ReportFormValue = LocalReportFieldValue
