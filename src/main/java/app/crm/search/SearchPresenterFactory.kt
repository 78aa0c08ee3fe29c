package app.crm.search

import app.access.ErrorHandler
import app.command.CommandSender

/**
 * Builds presenters sharing one CommandSender, each with its own ErrorHandler.
 */
class SearchPresenterFactory constructor(
        private val router: CommandSender) {

    fun createPresenter(errorHandler: ErrorHandler): SearchPresenter2 {
        return SearchPresenter2(router, errorHandler)
    }
}
