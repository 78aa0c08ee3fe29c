/*
 * Supplies ContactPresenter to Dagger. The router comes from the module instance given when the
 * subcomponent is built, and the other four dependencies come from the graph.
 */
package app.contacts.list

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import dagger.Module
import dagger.Provides

@Module
class ContactPresenterFactory(private val router: CommandSender) {

    @Provides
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
