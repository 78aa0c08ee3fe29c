package app.backlog.company

/** The name the CRM detail screen opens a company's activity list by. */
typealias CompanyBacklogFragment = app.backlog.BacklogFragment
