package app.crm.filter;

import app.access.PermissionChecker;

import crm2.LoggedInChecker;

/**
 * Static helper that builds the filter presenter from its three dependencies.
 */
public final class FilterPresenterFactory2 implements m9.a_2 {
  public static CrmFilterPresenter createFilterPresenter(FilterPresenterFactory factory,
        FilterSelection filterModel, LoggedInChecker identityChecker,
        PermissionChecker permissionChecker) {
    // The factory's result is wrapped by k8.b_2.c before it is returned.
    return k8.b_2.c(factory.createPresenter(filterModel, identityChecker, permissionChecker));
  }
}
