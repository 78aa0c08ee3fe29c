/*
 * Returns the EventDispatcher2 produced by the argument-less
 * AuthNetworkModule.provideVersionEvent, throwing NullPointerException if it yields null.
 */
package app.di2;

import app.details.EventDispatcher2;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SchedulerFactory2 implements Provider {
  private final AuthNetworkModule module;

  public SchedulerFactory2(AuthNetworkModule module) {
    this.module = module;
  }

  public static SchedulerFactory2 create(AuthNetworkModule module) {
    return new SchedulerFactory2(module);
  }

  public static EventDispatcher2 provideScheduler(AuthNetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideVersionEvent());
  }

  @Override
  public EventDispatcher2 get() {
    // Nothing is cached here; every call reaches the module.
    return provideScheduler(module);
  }
}
