package storage

/** The task file folders, under the package the directory module imports them from. */
typealias DirectoryProvider = app.storage.DirectoryProvider
