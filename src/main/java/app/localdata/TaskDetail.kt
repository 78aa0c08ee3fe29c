package app.localdata

/** The task with its relations, as the create-task interactor and its callback name it. */
typealias TaskDetail = TaskDetail2
