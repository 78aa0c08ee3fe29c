/*
 * Builds a LocationEditPresenter by passing the use case, error handler and permission checker to
 * the given factory; Dagger's checkNotNullFromProvides throws if the factory returns null.
 */
package app.callbacks;

import app.access.ErrorHandler;
import app.access.PermissionChecker;
import dagger.internal.Preconditions;

import crm2.UpdateLocationUseCase;

public final class FormPresenterCreator {

    public static LocationEditPresenter createPresenter(EditLocationPresenterFactory factory, UpdateLocationUseCase useCase, ErrorHandler errorHandler, PermissionChecker permissionChecker) {
        return Preconditions.checkNotNullFromProvides(factory.createPresenter(useCase, errorHandler, permissionChecker));
    }

}
