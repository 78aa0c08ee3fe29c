/*
 * Dagger module that builds TaskFilterPresenter from the router and TaskFilter given to its
 * constructor, plus an injected resource provider and filter resetter.
 */
package app.injection

import app.access.ResourceProvider
import dagger.Module
import dagger.Provides
import app.command.CommandSender
import app.date.DateFormatter
import app.tasks5.TaskFilter
import app.view.filter.TaskFilterPresenter
import filters.reset.FilterResetter

@Module
class PresenterFactory(
    private val router: CommandSender,
    private val taskFilter: TaskFilter
) {

    @Provides
    fun createPresenter(resourceManager: ResourceProvider, interactor: FilterResetter): TaskFilterPresenter {
        // A new DateFormatter is created for each presenter here rather than injected.
        return TaskFilterPresenter(router, resourceManager, interactor, taskFilter, DateFormatter())
    }
}
