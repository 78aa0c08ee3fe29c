package app.di2;

import app.access.PermissionChecker;
import app.prefs.PermissionStore;

/**
 * Static factory that builds a PermissionChecker from a PermissionStore the caller supplies.
 */
public final class RepositoryProvider {
  public static PermissionChecker provide(DomainModule instance, PermissionStore permissionStore) {
    return k8.b_2.c(instance.providePermissionPolicy(permissionStore));
  }
}
