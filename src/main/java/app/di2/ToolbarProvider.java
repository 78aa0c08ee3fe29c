/*
 * Dagger factory for NotificationTypeRelay, taken from DomainModule.provideSyncNotifier with no
 * further dependencies.
 */
package app.di2;

import notification2.NotificationTypeRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolbarProvider implements Factory<NotificationTypeRelay> {
  private final DomainModule module;

  public ToolbarProvider(DomainModule module) {
    this.module = module;
  }

  public static ToolbarProvider create(DomainModule module) {
    return new ToolbarProvider(module);
  }

  public static NotificationTypeRelay provide(DomainModule instance) {
    // Throws NullPointerException if provideSyncNotifier returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncNotifier());
  }

  @Override
  public NotificationTypeRelay get() {
    // Every get calls provideSyncNotifier again.
    return provide(module);
  }
}
