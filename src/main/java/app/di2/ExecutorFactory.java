/*
 * Returns the EventDispatcher from AuthNetworkModule.provideLogoutEvent, a no-argument module
 * method, throwing NullPointerException if it yields null.
 */
package app.di2;

import app.details.EventDispatcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExecutorFactory implements Provider {
  private final AuthNetworkModule module;

  public ExecutorFactory(AuthNetworkModule module) {
    this.module = module;
  }

  public static ExecutorFactory create(AuthNetworkModule module) {
    return new ExecutorFactory(module);
  }

  public static EventDispatcher provideExecutor(AuthNetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLogoutEvent());
  }

  @Override
  public EventDispatcher get() {
    // Nothing is cached here; each call reaches the module again.
    return provideExecutor(module);
  }
}
