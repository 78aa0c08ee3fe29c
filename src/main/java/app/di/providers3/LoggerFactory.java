/*
 * Supplies a DateFormatCache from ScreenProvidersModule.provideSelectedDateUseCase, which takes no
 * dependencies, so get() needs only the stored module.
 */
package app.di.providers3;

import app.tasks3.DateFormatCache;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class LoggerFactory implements Factory<DateFormatCache> {
  private final ScreenProvidersModule module;

  public LoggerFactory(ScreenProvidersModule module) {
    this.module = module;
  }

  @Override
  public DateFormatCache get() {
    return provideLogger(module);
  }

  public static LoggerFactory create(ScreenProvidersModule module) {
    return new LoggerFactory(module);
  }

  public static DateFormatCache provideLogger(ScreenProvidersModule module) {
    // Each call reaches the module again; a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSelectedDateUseCase());
  }
}
