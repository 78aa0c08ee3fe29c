/*
 * Dagger factory that hands out the CrmItemBuffer produced by CrmModule.provideLocationModule.
 * Both get() and the static provideErrorView go through one path, and a null result from the
 * module throws NullPointerException instead of being returned.
 */
package app.crm2;

import app.crm.CrmItemBuffer;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class ErrorViewFactory implements Factory {
  private final CrmModule module;

  public ErrorViewFactory(CrmModule module) {
    this.module = module;
  }

  public static ErrorViewFactory create(CrmModule module) {
    return new ErrorViewFactory(module);
  }

  public static CrmItemBuffer provideErrorView(CrmModule instance) {
    // checkNotNullFromProvides returns the module's value unchanged, or throws if it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationModule());
  }

  @Override
  public CrmItemBuffer get() {
    return provideErrorView(module);
  }
}
