/*
 * Dagger module that builds EpicListPresenter. The router is fixed when the module is created,
 * while the graph supplies the interactor, error handler, schedulers and filter at injection time.
 */
package epics

import app.access.ErrorHandler
import dagger.Module
import dagger.Provides
import app.command.CommandSender
import app.schedule.SchedulerProvider
import app.tasks.ui.TaskViewModel
import app.tasks5.TaskFilter

@Module
class PresenterFactory(private val router: CommandSender) {

    @Provides
    fun createPresenter(
        tasksListInteractor: TaskViewModel,
        errorHandler: ErrorHandler,
        schedulers: SchedulerProvider,
        taskFilter: TaskFilter
    ): EpicListPresenter {
        return EpicListPresenter(
            tasksListInteractor,
            router,
            schedulers,
            errorHandler,
            taskFilter
        )
    }

}
