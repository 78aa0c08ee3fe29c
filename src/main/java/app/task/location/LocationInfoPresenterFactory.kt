package app.task.location

import app.access.ErrorHandler
import app.task.info.TaskLocationMapper
import app.command.CommandSender

/**
 * Holds the router so the presenter can be built with the parent's navigation.
 */
class LocationInfoPresenterFactory(private val router: CommandSender) {

    fun createPresenter(
        taskLocationInfoInteractor: TaskLocationMapper,
        errorHandler: ErrorHandler
    ) = LocationInfoPresenter(
        router,
        taskLocationInfoInteractor,
        errorHandler
    )
}
