package app.epic

import app.command.CommandSender
import app.date.EpicDateLocalizer
import app.schedule.SchedulerProvider
import app.tasks.TaskLocalDataSource
import app.tasks2.EpicLoader
import mapper.EpicUiMapper

/**
 * Passes the router into every presenter it builds.
 */
class EpicPresenterFactory(private val router: CommandSender) {

    fun createEpicPresenter(
        epicInteractor: EpicLoader
    ): EpicPresenter {
        return EpicPresenter(
            router,
            epicInteractor
        )
    }

    /**
     * Only forwards the given dependencies to EpicLoader, in the same order.
     */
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
