package elveto

import app.task.info.TaskClientRepository
import app.access.ErrorHandler
import app.command.CommandSender

/**
 * Holds the router so each presenter is created bound to the navigation of its host.
 */
class ElveToFactory(private val router: CommandSender) {

    fun createPresenter(
            elveToInteractor: TaskClientRepository,
            errorHandler: ErrorHandler
    ): ElveToPresenter {
        return ElveToPresenter(router, elveToInteractor, errorHandler)
    }
}
