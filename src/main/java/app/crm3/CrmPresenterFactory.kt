/*
 * Dagger module that builds CrmPresenter from the router it was constructed with plus the injected
 * interactor, error handler, selection store and permission checker; being unscoped, it creates a
 * new presenter for each request.
 */
package app.crm3

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import crm2.CrmCompaniesInteractor
import dagger.Module
import dagger.Provides

@Module
class CrmPresenterFactory(private val router: CommandSender) {

    @Provides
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
