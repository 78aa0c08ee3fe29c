package app.asset;

import app.access.ErrorHandler;
import app.access.PermissionChecker;
import crm2.AssetCrmService;

/**
 * Provides EditAssetPresenter via the injected factory.
 */
public final class PresenterFactory implements m9.a_2 {

    public static EditAssetPresenter providePresenter(EditAssetPresenterFactory dagger,
                                               AssetCrmService restService,
                                               ErrorHandler errorHandler,
                                               PermissionChecker projectRepository
    ) {
        // Arguments must stay in createPresenter's parameter order; names here do not match their
        // types.
        return k8.b_2.c(dagger.createPresenter(restService, errorHandler, projectRepository));
    }
}
