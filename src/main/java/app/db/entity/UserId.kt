package app.db.entity

/**
 * A user's id as the task and form rows keep it (TaskLocal holds the same creator and assignee ids as String).
 */
typealias UserId = String
