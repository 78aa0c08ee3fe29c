package app.backlog.asset

/** The name the CRM detail screen opens a asset's activity list by. */
typealias AssetBacklogFragment = backlog.BacklogFragment
