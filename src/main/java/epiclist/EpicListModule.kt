/*
 * Dagger module for the epic list. It builds the presenter around the router given at construction
 * and a TaskListLoader assembled from injected scheduling, storage, mapping and date-formatting
 * dependencies.
 */
package epiclist

import app.access.ErrorHandler
import app.command.CommandSender
import app.date.DateFormatter
import app.date.EpicDateLocalizer
import app.date.TaskDateLocalizer
import app.tasks5.TaskFilter
import app.navigation.screens.ProductStore
import app.schedule.SchedulerProvider
import app.task.status.TaskStatusInteractor
import app.tasks.TaskLocalDataSource
import app.tasks2.TaskListLoader
import app.tasks3.DateFormatCache
import mapper.EpicUiMapper
import notification2.NotificationRelay
import dagger.Module
import dagger.Provides

@Module
class EpicListModule(private val router: CommandSender) {

    /**
     * Unscoped, so each injection gets a new TaskFilter with this key; in this module only
     * providePresenter asks for one.
     */
    @Provides
    fun provideTaskFilter() = TaskFilter("epic_date_filter_type")


    @Provides
    fun providePresenter(
        epicListInteractor: TaskListLoader,
        errorHandler: ErrorHandler,
        notificationTaskNotifier: NotificationRelay,
        productsManager: ProductStore,
        taskFilter: TaskFilter
    ): EpicListPresenter {
        // The router is not injected but taken from the module's constructor, so each component
        // carries the router it was created with.
        return EpicListPresenter(
            router,
            epicListInteractor,
            errorHandler,
            notificationTaskNotifier,
            productsManager,
            taskFilter
        )
    }

    @Provides
    fun provideInteractor(
        schedulers: SchedulerProvider,
        networkStateCase: TaskStatusInteractor,
        tasksDataSource: TaskLocalDataSource,
        epicEntityMapper: EpicUiMapper,
        selectedDateUseCase: DateFormatCache,
        dateFormatter: DateFormatter
        ,           formatEpicPlanedDateTime: EpicDateLocalizer

        , formatter: TaskDateLocalizer
    ): TaskListLoader {
        // Arguments follow the loader constructor's order, which differs from this method's
        // parameter order for the first four.
        return TaskListLoader(
            networkStateCase,
            schedulers,
            epicEntityMapper,
            tasksDataSource,
            selectedDateUseCase,
            dateFormatter
            , formatEpicPlanedDateTime
            , formatter
        )
    }
}
