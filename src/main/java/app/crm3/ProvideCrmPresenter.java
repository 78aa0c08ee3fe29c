package app.crm3;

import app.access.ErrorHandler;
import app.access.PermissionChecker;
import crm2.CrmCompaniesInteractor;
import inject.ProviderModule;
import internal.Lazies;

/**
 * Provider module that builds CrmPresenter through its factory.
 */
public final class ProvideCrmPresenter implements ProviderModule {

    public static CrmPresenter provide(CrmPresenterFactory crmPresenterFactory, CrmCompaniesInteractor crmCompaniesInteractor, ErrorHandler errorHandler, CrmSelectionStore crmSelectionStore, PermissionChecker permissionChecker) {
        // A null from the factory fails here when the presenter is created.
        return Lazies.checkNotNull(crmPresenterFactory.createPresenter(crmCompaniesInteractor, errorHandler, crmSelectionStore, permissionChecker));
    }
}
