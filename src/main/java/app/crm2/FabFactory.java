/*
 * Dagger factory for the CrmItemStore that CrmModule.provideContactModule builds. The instance
 * method get() and the static provideFab share one path, and a null module result throws
 * NullPointerException instead of being injected.
 */
package app.crm2;

import app.contacts.list.CrmItemStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class FabFactory implements Factory {
  private final CrmModule module;

  public FabFactory(CrmModule module) {
    this.module = module;
  }

  public static FabFactory create(CrmModule module) {
    return new FabFactory(module);
  }

  public static CrmItemStore provideFab(CrmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactModule());
  }

  @Override
  public CrmItemStore get() {
    return provideFab(module);
  }
}
