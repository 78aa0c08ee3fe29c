package app.task.info

/** The name the task's asset screens take the asset info interactor by. */
typealias WelbeRenRepository = taskinfo.WelbeRenInfoInteractor
