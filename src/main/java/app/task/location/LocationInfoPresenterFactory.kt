/*
 * Dagger module that keeps the router given at construction and passes it, along with the injected
 * mapper and error handler, into a new LocationInfoPresenter.
 */
package app.task.location

import dagger.Module
import dagger.Provides
import app.access.ErrorHandler
import app.task.info.TaskLocationMapper
import app.command.CommandSender

@Module
class LocationInfoPresenterFactory(private val router: CommandSender) {

    @Provides
    fun createPresenter(
        taskLocationInfoInteractor: TaskLocationMapper,
        errorHandler: ErrorHandler
    ) = LocationInfoPresenter(
        router,
        taskLocationInfoInteractor,
        errorHandler
    )
}
