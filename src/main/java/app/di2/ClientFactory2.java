/*
 * Produces an ErrorHandler from a ResourceProvider and an EventDispatcher2 by calling
 * DomainModule.provideResourceLoader with both. The static provideClient does the work, so it can
 * also be used without a factory instance, and it throws NullPointerException when the module
 * returns null.
 */
package app.di2;

import app.access.ErrorHandler;
import app.access.ResourceProvider;
import app.details.EventDispatcher2;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientFactory2 implements Provider {
  private final DomainModule module;

  private final Provider<ResourceProvider> optionsProvider;

  private final Provider<EventDispatcher2> settingsProvider;

  public ClientFactory2(DomainModule module, Provider<ResourceProvider> optionsProvider,
      Provider<EventDispatcher2> settingsProvider) {
    this.module = module;
    this.optionsProvider = optionsProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ClientFactory2 create(DomainModule module,
      Provider<ResourceProvider> optionsProvider,
      Provider<EventDispatcher2> settingsProvider) {
    return new ClientFactory2(module, optionsProvider, settingsProvider);
  }

  public static ErrorHandler provideClient(DomainModule module, ResourceProvider options,
      EventDispatcher2 settings) {
    return Preconditions.checkNotNullFromProvides(module.provideResourceLoader(options, settings));
  }

  @Override
  public ErrorHandler get() {
    // Resolves the resource provider before the dispatcher on every call, matching the module's
    // parameter order.
    return provideClient(module, optionsProvider.get(), settingsProvider.get());
  }
}
