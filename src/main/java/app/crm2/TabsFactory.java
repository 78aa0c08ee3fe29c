/*
 * Dagger factory for the CrmSelectionStore returned by CrmModule.provideCompanyModule. get()
 * delegates to the static provideTabs, and a null from the module throws NullPointerException
 * instead of reaching the injection site.
 */
package app.crm2;

import app.crm3.CrmSelectionStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class TabsFactory implements Factory {
  private final CrmModule module;

  public TabsFactory(CrmModule module) {
    this.module = module;
  }

  public static TabsFactory create(CrmModule module) {
    return new TabsFactory(module);
  }

  public static CrmSelectionStore provideTabs(CrmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompanyModule());
  }

  @Override
  public CrmSelectionStore get() {
    return provideTabs(module);
  }
}
