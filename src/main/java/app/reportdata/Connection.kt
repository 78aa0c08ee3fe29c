package app.reportdata

import app.db.entity.CurrentReportFormFieldPropertyConnection

/** The field-property link as TaskRepositoryImpl names it. */
typealias Connection = CurrentReportFormFieldPropertyConnection
