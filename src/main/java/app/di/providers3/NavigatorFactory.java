package app.di.providers3;

import app.tasks3.TaskDateHelper;

import app.date.DateFormatter;

import k8.b_2;

import m9.a_2;

/**
 * Supplies TaskDateHelper from provideUserChoseDayInMonthCase. Its single DateFormatter field is
 * named routerProvider.
 */
public final class NavigatorFactory implements a_2<TaskDateHelper> {
  private final ScreenProvidersModule module;

  private final a_2<DateFormatter> routerProvider;

  public NavigatorFactory(ScreenProvidersModule module,
      a_2<DateFormatter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public TaskDateHelper get() {
    // Resolves the formatter again on every call.
    return provideNavigator(module, routerProvider.get());
  }

  public static NavigatorFactory create(ScreenProvidersModule module,
      a_2<DateFormatter> routerProvider) {
    return new NavigatorFactory(module, routerProvider);
  }

  /**
   * The parameter named router is a DateFormatter.
   */
  public static TaskDateHelper provideNavigator(ScreenProvidersModule module, DateFormatter router) {
    // The module's result always goes through b_2.c.
    return b_2.c(module.provideUserChoseDayInMonthCase(router));
  }
}
