/*
 * Returns the FragmentTracker produced by SessionHolder.createCookieJar, throwing
 * NullPointerException if that call yields null.
 */
package app.di2;

import presentation.fragment.FragmentTracker;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoggerFactory2 implements Provider {
  /**
   * The holder whose createCookieJar supplies every result.
   */
  private final SessionHolder module;

  public LoggerFactory2(SessionHolder module) {
    this.module = module;
  }

  public static LoggerFactory2 create(SessionHolder module) {
    return new LoggerFactory2(module);
  }

  public static FragmentTracker provideLogger(SessionHolder module) {
    return Preconditions.checkNotNullFromProvides(module.createCookieJar());
  }

  @Override
  public FragmentTracker get() {
    // The holder is asked again on each call.
    return provideLogger(module);
  }
}
