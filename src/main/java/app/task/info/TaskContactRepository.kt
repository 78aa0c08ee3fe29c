package app.task.info

/** The name the task's contact screens take the contact info interactor by. */
typealias TaskContactRepository = taskinfo.TaskContactInfoInteractor
