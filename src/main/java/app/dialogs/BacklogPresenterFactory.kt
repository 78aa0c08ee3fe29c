package app.dialogs

import app.access.ErrorHandler
import app.command.CommandSender

class BacklogPresenterFactory(private val router: CommandSender) {

    /**
     * Each call builds a new presenter that shares the one router given to the factory.
     */
    fun createPresenter(errorHandler: ErrorHandler) =
        BacklogPresenter(router, errorHandler)

}
