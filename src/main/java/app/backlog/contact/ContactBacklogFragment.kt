package app.backlog.contact

/** The name the CRM detail screen opens a contact's activity list by. */
typealias ContactBacklogFragment = app.backlog4.BacklogListFragment
