package app.di.providers3;

import app.tasks3.DateFormatCache;

import k8.b_2;

import m9.a_2;

/**
 * Supplies DateFormatCache from provideSelectedDateUseCase. It needs nothing but the module.
 */
public final class LoggerFactory implements a_2<DateFormatCache> {
  private final ScreenProvidersModule module;

  public LoggerFactory(ScreenProvidersModule module) {
    this.module = module;
  }

  @Override
  public DateFormatCache get() {
    // Asks the module again on every call, so repeated get() calls return whatever the module
    // gives each time.
    return provideLogger(module);
  }

  public static LoggerFactory create(ScreenProvidersModule module) {
    return new LoggerFactory(module);
  }

  public static DateFormatCache provideLogger(ScreenProvidersModule module) {
    // The result always passes through b_2.c.
    return b_2.c(module.provideSelectedDateUseCase());
  }
}
