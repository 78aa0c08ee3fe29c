package app.network2

/** The retry function as RemoteTaskRepository names it. */
typealias RetryWithDelay = RetryHandler
