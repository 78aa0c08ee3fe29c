package app.constants

/** The single-choice assignee search, under the name the task assignee screen opens it by. */
typealias AnRoute = AssigneeSearchRoute
