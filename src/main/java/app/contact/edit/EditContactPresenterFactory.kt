/*
 * Holds the router, contact id and contact data for one screen, and combines them with services
 * supplied later to build an EditContactPresenter.
 */
package app.contact.edit

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import crm2.ContactCrmService

class EditContactPresenterFactory(
    private val router: CommandSender,
    private val contactId: Long,
    private val contactData: ContactData
) {

    fun createPresenter(
            editContactInteractor: ContactCrmService,
            errorHandler: ErrorHandler,
            preferencesManager: PermissionChecker
    ): EditContactPresenter {
        // Arguments follow the presenter constructor's order.
        return EditContactPresenter(router, editContactInteractor, errorHandler, contactId, contactData, preferencesManager)
    }
}
