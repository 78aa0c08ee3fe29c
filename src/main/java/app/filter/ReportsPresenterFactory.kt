package app.filter

import app.access.ErrorHandler
import app.command.CommandSender
import app.core.ReportsUseCase

/**
 * Holds the router so presenters can be built with per-call error handler and use case.
 */
class ReportsPresenterFactory(
    private val router: CommandSender
) {

    fun createPresenter(
        errorHandler: ErrorHandler,
        reportsInteractor: ReportsUseCase
    ): ReportPresenter = ReportPresenter(router, errorHandler, reportsInteractor)
}
