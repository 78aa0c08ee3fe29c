package `in`

import app.task.info.WelbeRenRepository
import app.access.ErrorHandler
import app.command.f_2

/**
 * Holds the router once so callers supply only the per-screen repository and error handler.
 */
class WelbeRenInfoPresenterFactory(private val router: f_2) {

    fun create(
        welbeRenInfoInteractor: WelbeRenRepository,
        errorHandler: ErrorHandler
    ): WelbeRenInfoPresenter {
        return WelbeRenInfoPresenter(router, welbeRenInfoInteractor, errorHandler)
    }
}
