/*
 * Dagger module that builds the search repository from local task data, a UI mapper and a date
 * localizer. It then builds the presenter around that repository, using the router passed to the
 * module's constructor. The providers carry no scope annotation, so each injection gets new
 * instances.
 */
package app.searchscreen

import app.command.CommandSender
import app.date.EpicDateLocalizer
import app.schedule.SchedulerProvider
import app.tasks.TaskLocalDataSource
import app.tasks3.EpicSearchRepository
import dagger.Module
import dagger.Provides
import mapper.EpicUiMapper

@Module
class SearchModule(private val router: CommandSender) {

    @Provides
    fun createSearchEpicUseCase(
        tasksDataSource: TaskLocalDataSource,
        epicEntityMapper: EpicUiMapper,
        formatEpicPlanedDateTime: EpicDateLocalizer
    ): EpicSearchRepository = EpicSearchRepository(
        tasksDataSource,
        epicEntityMapper,
        formatEpicPlanedDateTime
    )

    @Provides
    fun createSearchEpicPresenter(
        searchEpicUseCase: EpicSearchRepository,
        schedulers: SchedulerProvider
    ): SearchEpicPresenter = SearchEpicPresenter(
        router,
        searchEpicUseCase,
        schedulers
    )
}
