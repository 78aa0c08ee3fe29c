/*
 * Builds the CrmPresenter for injection by passing four collaborators to
 * CrmPresenterFactory.createPresenter. Dagger's checkNotNullFromProvides throws
 * NullPointerException if the factory returns null.
 */
package app.crm3;

import app.access.ErrorHandler;
import app.access.PermissionChecker;
import crm2.CrmCompaniesInteractor;
import dagger.internal.Preconditions;

public final class ProvideCrmPresenter {

    public static CrmPresenter provide(CrmPresenterFactory crmPresenterFactory, CrmCompaniesInteractor crmCompaniesInteractor, ErrorHandler errorHandler, CrmSelectionStore crmSelectionStore, PermissionChecker permissionChecker) {
        return Preconditions.checkNotNullFromProvides(crmPresenterFactory.createPresenter(crmCompaniesInteractor, errorHandler, crmSelectionStore, permissionChecker));
    }
}
