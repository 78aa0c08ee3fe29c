package app.di2;

import notification2.NotificationTypeRelay;

/**
 * Supplies the NotificationTypeRelay from DomainModule.provideSyncNotifier, which needs no
 * dependencies.
 */
public final class ToolbarProvider implements m9.a_2<NotificationTypeRelay> {
  private final DomainModule module;

  public ToolbarProvider(DomainModule module) {
    this.module = module;
  }

  public static ToolbarProvider create(DomainModule module) {
    return new ToolbarProvider(module);
  }

  public static NotificationTypeRelay provide(DomainModule instance) {
    return k8.b_2.c(instance.provideSyncNotifier());
  }

  @Override
  public NotificationTypeRelay get() {
    // Delegates to the module on each call. Any reuse of one instance depends on the module or the
    // surrounding scope.
    return provide(module);
  }
}
