/*
 * Static provider that asks the EditAssetPresenterFactory to build an EditAssetPresenter from the
 * CRM service, error handler and permission checker. It throws NullPointerException through
 * checkNotNullFromProvides if that factory returns null.
 */
package app.asset;

import app.access.ErrorHandler;
import app.access.PermissionChecker;
import crm2.AssetCrmService;
import dagger.internal.Preconditions;

public final class PresenterFactory {

    public static EditAssetPresenter providePresenter(EditAssetPresenterFactory dagger,
                                               AssetCrmService restService,
                                               ErrorHandler errorHandler,
                                               PermissionChecker projectRepository
    ) {
        return Preconditions.checkNotNullFromProvides(dagger.createPresenter(restService, errorHandler, projectRepository));
    }
}
