/*
 * Static provider that builds a CrmPresenter through CrmModule.providePresenter from the given
 * network-status interactor and permission checker, throwing NullPointerException on a null
 * result.
 */
package app.crm2;

import app.access.PermissionChecker;
import crm2.NetworkStatusInteractor;
import dagger.internal.Preconditions;

public final class MainNavigatorFactory {
  public static CrmPresenter provideNavigator(CrmModule instance,
      NetworkStatusInteractor networkStatus, PermissionChecker permissionChecker) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(networkStatus, permissionChecker));
  }
}
