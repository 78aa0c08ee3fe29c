/*
 * Asks the given PresenterFactory to build a LocationPresenter from the use case, error handler,
 * item buffer and permission checker, and throws instead of returning a null presenter.
 */
package app.crm;

import app.access.ErrorHandler;
import app.access.PermissionChecker;
import crm2.LocationsListUseCase;
import dagger.internal.Preconditions;

public final class LocationPresenterFactory {

  public static LocationPresenter provide(PresenterFactory instance,
      LocationsListUseCase useCase, ErrorHandler errorHandler,
      CrmItemBuffer buffer, PermissionChecker permission) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(useCase, errorHandler, buffer, permission));
  }
}
