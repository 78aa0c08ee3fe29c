package app.backlog.location

/** The name the CRM detail screen opens a location's activity list by. */
typealias LocationBacklogFragment = app.backlog5.BacklogListFragment
