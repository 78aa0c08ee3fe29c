/*
 * Dagger factory for the InvoiceDateRange built by InvoicesModule.provideDateRange. get() and the
 * static provideProgressView share one path, and a null module result throws NullPointerException
 * instead of being injected.
 */
package app.progressscreen;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class ProgressViewFactory implements Factory {
  private final InvoicesModule module;

  public ProgressViewFactory(InvoicesModule module) {
    this.module = module;
  }

  public static ProgressViewFactory create(InvoicesModule module) {
    return new ProgressViewFactory(module);
  }

  public static InvoiceDateRange provideProgressView(InvoicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDateRange());
  }

  @Override
  public InvoiceDateRange get() {
    return provideProgressView(module);
  }
}
