/*
 * Dagger module that holds the router, task filter and cache flag given at construction and
 * combines them with injected resource and reset dependencies to build a TaskFilterPresenter.
 */
package app.taskfilter

import app.access.ResourceProvider
import app.command.CommandSender
import app.date.DateFormatter
import filters.reset.FilterResetter
import app.tasks5.TaskFilter
import dagger.Module
import dagger.Provides

@Module
class TaskFilterPresenterFactory(
    private val router: CommandSender,
    private val taskFilter: TaskFilter,
    private val fromCache: Boolean?
) {

    /**
     * Unscoped, so each request creates a new presenter with its own DateFormatter.
     */
    @Provides
    fun createPresenter(
        resourceManager: ResourceProvider,
        interactor: FilterResetter
        ): TaskFilterPresenter {
        return TaskFilterPresenter(
            router = router,
            resourceManager = resourceManager,
            resetInteractor = interactor,
            taskFilter = taskFilter,
            dateFormatter = DateFormatter(),
            fromCache = fromCache
            )
    }

}
