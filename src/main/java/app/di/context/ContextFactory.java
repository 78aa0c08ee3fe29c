/*
 * Supplies FusedLocationSource instances for dependency injection, each built from the Context
 * held by the injected provider.
 */
package app.di.context;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextFactory implements Factory<FusedLocationSource> {
  private final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextFactory create(Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static FusedLocationSource createStore(Context context) {
      return new FusedLocationSource(context);
  }

  @Override
  public FusedLocationSource get() {
    // The provider is read on every call, so each get() builds a new FusedLocationSource instead
    // of reusing one.
    return createStore(contextProvider.get());
  }
}
