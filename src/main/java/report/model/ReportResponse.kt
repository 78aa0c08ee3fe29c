package report.model

/** The stored upload record under the name InnerFormTaskManager uses. */
typealias ReportResponse = ReportResponse2
