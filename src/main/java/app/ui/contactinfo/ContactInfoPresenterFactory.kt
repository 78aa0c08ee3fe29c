package app.ui.contactinfo

import app.access.ErrorHandler
import app.command.CommandSender
import app.task.info.TaskContactRepository

/**
 * Holds the router so the presenter can be built once its repository and error handler are
 * available.
 */
class ContactInfoPresenterFactory(
    private val router: CommandSender
) {

    fun createPresenter(
        taskContactInfoInteractor: TaskContactRepository,
        errorHandler: ErrorHandler
    ): ContactInfoPresenter = ContactInfoPresenter(router, taskContactInfoInteractor, errorHandler)
}
