/*
 * Builds the asset list presenter through its factory from the asset interactor, error handler,
 * filter data and permission checker.
 */
package app.welberen;

import app.access.ErrorHandler;
import app.access.PermissionChecker;
import crm2.CrmAssetsInteractor;
import dagger.internal.Preconditions;

public final class CreateAssetPresenterProvider {
    public static AssetListPresenter providePresenter(AssetPresenterFactory presenterFactory, CrmAssetsInteractor crmAssetInteractor, ErrorHandler errorHandler, AssetFilterData assetFilterData, PermissionChecker permissionChecker) {
        // Dagger's check throws NullPointerException if the factory returns null.
        AssetListPresenter result = Preconditions.checkNotNullFromProvides(presenterFactory.createPresenter(crmAssetInteractor, errorHandler, assetFilterData, permissionChecker));
        return result;
    }
}
