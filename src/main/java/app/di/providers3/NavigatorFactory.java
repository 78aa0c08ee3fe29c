/*
 * Builds a TaskDateHelper for Dagger by resolving a DateFormatter and passing it to
 * ScreenProvidersModule.provideUserChoseDayInMonthCase; SchedulerFactory takes this type as one of
 * its inputs.
 */
package app.di.providers3;

import app.tasks3.TaskDateHelper;

import app.date.DateFormatter;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NavigatorFactory implements Factory<TaskDateHelper> {
  private final ScreenProvidersModule module;

  private final Provider<DateFormatter> routerProvider;

  public NavigatorFactory(ScreenProvidersModule module,
      Provider<DateFormatter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public TaskDateHelper get() {
    // The DateFormatter is fetched anew on every get() and then passed as the router argument.
    return provideNavigator(module, routerProvider.get());
  }

  public static NavigatorFactory create(ScreenProvidersModule module,
      Provider<DateFormatter> routerProvider) {
    return new NavigatorFactory(module, routerProvider);
  }

  public static TaskDateHelper provideNavigator(ScreenProvidersModule module, DateFormatter router) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideUserChoseDayInMonthCase(router));
  }
}
