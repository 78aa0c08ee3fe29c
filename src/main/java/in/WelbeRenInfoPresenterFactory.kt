/*
 * Dagger module that supplies WelbeRenInfoPresenter, passing the router given to its constructor
 * together with the repository and error handler that Dagger injects.
 */
package `in`

import dagger.Module
import dagger.Provides

import app.task.info.WelbeRenRepository
import app.access.ErrorHandler
import app.command.CommandSender

@Module
class WelbeRenInfoPresenterFactory(private val router: CommandSender) {

    @Provides
    fun create(
        welbeRenInfoInteractor: WelbeRenRepository,
        errorHandler: ErrorHandler
    ): WelbeRenInfoPresenter {
        return WelbeRenInfoPresenter(router, welbeRenInfoInteractor, errorHandler)
    }
}
