package app.taskstate

/**
 * The selectable status row of the task filter screens.
 */
typealias TaskStatusItem = TaskStatus
