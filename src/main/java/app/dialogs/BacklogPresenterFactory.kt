/*
 * Dagger module that pairs the router given at construction with the graph's ErrorHandler to build
 * a BacklogPresenter.
 */
package app.dialogs

import dagger.Module
import dagger.Provides
import app.access.ErrorHandler
import app.command.CommandSender

@Module
class BacklogPresenterFactory(private val router: CommandSender) {

    @Provides
    fun createPresenter(errorHandler: ErrorHandler) =
        BacklogPresenter(router, errorHandler)

}
