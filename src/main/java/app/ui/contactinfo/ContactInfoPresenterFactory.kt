package app.ui.contactinfo

import app.access.ErrorHandler
import app.task.info.TaskContactRepository

/**
 * Holds the router so the presenter can be built once its repository and error handler are
 * available.
 */
class ContactInfoPresenterFactory(
    private val router: yd.f_2
) {

    fun createPresenter(
        taskContactInfoInteractor: TaskContactRepository,
        errorHandler: ErrorHandler
    ): ContactInfoPresenter = ContactInfoPresenter(router, taskContactInfoInteractor, errorHandler)
}
