/*
 * Dagger module that carries the router given at construction and builds TimeSheetPresenter from
 * it plus the four dependencies Dagger supplies. The provider has no scope annotation, so each
 * request creates a new presenter.
 */
package app.taskscreen

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.core.TimeSheetInteractor
import app.schedule.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class TimeSheetPresenterFactory(private val router: CommandSender) {

    @Provides
    fun createPresenter(
        schedulers: SchedulerProvider,
        errorHandler: ErrorHandler,
        timeSheetInteractor: TimeSheetInteractor,
        preferencesManager: PermissionChecker
    ): TimeSheetPresenter {
        return TimeSheetPresenter(
            router,
            schedulers,
            errorHandler,
            timeSheetInteractor,
            preferencesManager
        )
    }
}
