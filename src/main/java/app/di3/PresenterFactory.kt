/*
 * Dagger module that builds the search presenter: the search view model is made from the local
 * task source and date localizer, then passed with the other injected parts and the module's
 * command sender into the presenter.
 */
package app.di3

import app.access.ErrorHandler
import dagger.Module
import dagger.Provides
import app.command.CommandSender
import app.date.TaskDateLocalizer
import app.schedule.SchedulerProvider
import app.search.TaskSearchPresenter
import app.tasks.TaskLocalDataSource
import app.tasks.ui.TaskViewModel
import app.tasks3.TaskSearchViewModel

@Module
class PresenterFactory(private val router: CommandSender) {

    @Provides
    fun providePresenter(
        interactor: TaskViewModel,
        searchTaskCase: TaskSearchViewModel,
        schedulers: SchedulerProvider,
        errorHandler: ErrorHandler
    ): TaskSearchPresenter {

        return TaskSearchPresenter(router, interactor, searchTaskCase, schedulers, errorHandler)
    }

    @Provides
    fun provideSearchTaskCase(tasksDataSource: TaskLocalDataSource, formatter: TaskDateLocalizer): TaskSearchViewModel {
        return TaskSearchViewModel(tasksDataSource, formatter)
    }
}
