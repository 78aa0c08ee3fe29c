/*
 * Dagger module that builds the reports presenter, combining the router given at construction with
 * the error handler and reports use case Dagger supplies.
 */
package app.filter

import app.access.ErrorHandler
import app.command.CommandSender
import app.core.ReportsUseCase
import dagger.Module
import dagger.Provides

@Module
class ReportsPresenterFactory(
    private val router: CommandSender
) {

    @Provides
    fun createPresenter(
        errorHandler: ErrorHandler,
        reportsInteractor: ReportsUseCase
    ): ReportPresenter = ReportPresenter(router, errorHandler, reportsInteractor)
}
