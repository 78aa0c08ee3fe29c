/*
 * Returns the NotificationRelay built by the argument-less DomainModule.provideTaskNotifier,
 * failing with NullPointerException if it yields null.
 */
package app.di2;

import notification2.NotificationRelay;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigatorFactory implements Provider {
  private final DomainModule module;

  public NavigatorFactory(DomainModule module) {
    this.module = module;
  }

  public static NavigatorFactory create(DomainModule module) {
    return new NavigatorFactory(module);
  }

  public static NotificationRelay provideNavigator(DomainModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideTaskNotifier());
  }

  @Override
  public NotificationRelay get() {
    // Every call asks the module again; nothing is cached in this class.
    return provideNavigator(module);
  }
}
