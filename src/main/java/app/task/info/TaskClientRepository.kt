package app.task.info

/** The name the task's client screens take the client info interactor by. */
typealias TaskClientRepository = taskinfo.ElveToInteractor
