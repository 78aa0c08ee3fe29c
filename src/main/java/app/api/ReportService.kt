package app.api

/** The report endpoints under the name ReportApiImpl builds its service with. */
typealias ReportService = ReportApi
