package app.contacts.list

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender

/**
 * Holds the router, so callers supply only the remaining dependencies when creating a
 * ContactPresenter.
 */
class ContactPresenterFactory(private val router: CommandSender) {

    fun createPresenter(
        contactInteractor: ContactInteractor,
        errorHandler: ErrorHandler,
        filterContactData: CrmItemStore,
        preferencesManager: PermissionChecker
    ) =
        ContactPresenter(
            router,
            contactInteractor,
            errorHandler,
            filterContactData,
            preferencesManager
        )
}
