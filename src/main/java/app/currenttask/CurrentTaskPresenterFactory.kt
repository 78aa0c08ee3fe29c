/*
 * Dagger module that holds the CommandSender given when it is constructed. It builds
 * CurrentTaskPresenter from that router and from graph-supplied TaskViewModel, SchedulerProvider
 * and ErrorHandler instances.
 */
package app.currenttask

import app.access.ErrorHandler
import app.command.CommandSender
import app.schedule.SchedulerProvider
import app.task2.CancelTaskInteractor
import app.tasks.ui.TaskViewModel
import dagger.Module
import dagger.Provides

@Module
class CurrentTaskPresenterFactory(private val router: CommandSender) {

    @Provides
    fun create(
        interactorCancel: CancelTaskInteractor,
        tasksListInteractor: TaskViewModel,
        schedulers: SchedulerProvider,
        errorHandler: ErrorHandler
    ): CurrentTaskPresenter {
        // CancelTaskInteractor is requested but not passed on to the presenter.
        return CurrentTaskPresenter(
            tasksListInteractor,
            router,
            schedulers,
            errorHandler
        )
    }
}
