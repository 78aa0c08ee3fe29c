/*
 * Bundles four create-task interactors into one holder so they can be passed as a single
 * dependency; it has no behaviour of its own.
 */
package app.task.create

class CreateTaskInteractors(
    val createTaskCompanyInteractor: CreateTaskCompanyInteractor,
    val createTaskLocationInteractor: TaskLocationListInteractor,
    val createWelbeRenInteractor: CreateWelbeRenInteractor,
    val createTaskContactInteractor: CreateTaskContactInteractor
)
