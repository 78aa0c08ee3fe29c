package app.settings

import app.access.ErrorHandler
import app.command.CommandSender
import app.core.TimeSheetInteractor

/**
 * Supplies the router, so callers pass only the remaining dependencies.
 */
class FinishWorkPresenterFactory(
    private val router: CommandSender
) {

    fun createPresenter(
        errorHandler: ErrorHandler,
        timeSheetInteractor: TimeSheetInteractor,
        finishWorkManager: FinishWorkManager
    ): FinishWorkPresenter {
        return FinishWorkPresenter(
            router,
            errorHandler,
            timeSheetInteractor,
            finishWorkManager
        )
    }
}
