package app.crm3

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import crm2.CrmCompaniesInteractor

/**
 * Holds the router so that presenters are built with it plus per-call dependencies.
 */
class CrmPresenterFactory(private val router: CommandSender) {

    fun createPresenter(
        companyInteractor: CrmCompaniesInteractor,
        errorHandler: ErrorHandler,
        filterCompanyData: CrmSelectionStore,
        preferencesManager: PermissionChecker,
    ): CrmPresenter = CrmPresenter(
        router,
        companyInteractor,
        errorHandler,
        filterCompanyData,
        preferencesManager,
    )
}
