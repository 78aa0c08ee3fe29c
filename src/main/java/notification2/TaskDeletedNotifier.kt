package notification2

/** The name the cancel-task presenter takes the task-deleted dispatcher by. */
typealias TaskDeletedNotifier = EventDispatcher
