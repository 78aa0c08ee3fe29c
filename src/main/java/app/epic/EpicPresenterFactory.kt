/*
 * Dagger module for the epic screen. The router is handed in when the module is built, while the
 * data source, schedulers, mapper and date localizer come from the graph to build EpicLoader,
 * which in turn is passed to EpicPresenter.
 */
package app.epic

import dagger.Module
import dagger.Provides
import app.command.CommandSender
import app.date.EpicDateLocalizer
import app.schedule.SchedulerProvider
import app.tasks.TaskLocalDataSource
import app.tasks2.EpicLoader
import mapper.EpicUiMapper

@Module
class EpicPresenterFactory(private val router: CommandSender) {

    @Provides
    fun createEpicPresenter(
        epicInteractor: EpicLoader
    ): EpicPresenter {
        return EpicPresenter(
            router,
            epicInteractor
        )
    }

    @Provides
    fun createEpicInteractor(
        tasksDataSource: TaskLocalDataSource,
        schedulersProvider: SchedulerProvider,
        epicEntityMapper: EpicUiMapper,
        formatEpicPlanedDateTime: EpicDateLocalizer
    ): EpicLoader {
        return EpicLoader(
            tasksDataSource,
            schedulersProvider,
            epicEntityMapper,
            formatEpicPlanedDateTime
        )
    }
}
