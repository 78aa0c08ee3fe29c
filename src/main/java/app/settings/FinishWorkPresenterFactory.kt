/*
 * A Dagger module that keeps the router passed in at construction and builds FinishWorkPresenter
 * with the other dependencies from the graph.
 */
package app.settings

import app.access.ErrorHandler
import app.command.CommandSender
import app.core.TimeSheetInteractor
import dagger.Module
import dagger.Provides

@Module
class FinishWorkPresenterFactory(
    private val router: CommandSender
) {

    /**
     * Unscoped, so each request builds a new presenter.
     */
    @Provides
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
