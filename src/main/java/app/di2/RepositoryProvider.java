/*
 * Static helper returning the PermissionChecker that DomainModule.providePermissionPolicy builds
 * from a PermissionStore, throwing NullPointerException on a null result.
 */
package app.di2;

import app.access.PermissionChecker;
import app.prefs.PermissionStore;
import dagger.internal.Preconditions;

public final class RepositoryProvider {
  public static PermissionChecker provide(DomainModule instance, PermissionStore permissionStore) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionPolicy(permissionStore));
  }
}
