/*
 * Builds the filter presenter through the given factory and turns a null result into an exception
 * via Dagger's checkNotNullFromProvides, so callers never receive null.
 */
package app.crm.filter;

import app.access.PermissionChecker;

import crm2.LoggedInChecker;
import dagger.internal.Preconditions;

public final class FilterPresenterFactory2 {
  public static CrmFilterPresenter createFilterPresenter(FilterPresenterFactory factory,
        FilterSelection filterModel, LoggedInChecker identityChecker,
        PermissionChecker permissionChecker) {
    return Preconditions.checkNotNullFromProvides(factory.createPresenter(filterModel, identityChecker, permissionChecker));
  }
}
