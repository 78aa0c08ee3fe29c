/*
 * Dagger module that builds the presenter from the router passed to its constructor plus the
 * injected repository and error handler.
 */
package elveto

import dagger.Module
import dagger.Provides
import app.task.info.TaskClientRepository
import app.access.ErrorHandler
import app.command.CommandSender

@Module
class ElveToFactory(private val router: CommandSender) {

    @Provides
    fun createPresenter(
            elveToInteractor: TaskClientRepository,
            errorHandler: ErrorHandler
    ): ElveToPresenter {
        return ElveToPresenter(router, elveToInteractor, errorHandler)
    }
}
