/*
 * Dagger module that keeps the router given at construction and builds an unscoped presenter from
 * it plus the graph's repository and error handler.
 */
package app.ui.contactinfo

import dagger.Module
import dagger.Provides
import app.access.ErrorHandler
import app.command.CommandSender
import app.task.info.TaskContactRepository

@Module
class ContactInfoPresenterFactory(
    private val router: CommandSender
) {

    @Provides
    fun createPresenter(
        taskContactInfoInteractor: TaskContactRepository,
        errorHandler: ErrorHandler
    ): ContactInfoPresenter = ContactInfoPresenter(router, taskContactInfoInteractor, errorHandler)
}
