package app.crm2;

import app.crm3.CrmSelectionStore;
import k8.b_2;

/**
 * Provider for CrmSelectionStore, resolving it from the module on each get().
 */
@SuppressWarnings("unchecked")
public final class TabsFactory implements m9.a_2 {
  private final CrmModule module;

  public TabsFactory(CrmModule module) {
    this.module = module;
  }

  public static TabsFactory create(CrmModule module) {
    return new TabsFactory(module);
  }

  /**
   * Backed by provideCompanyModule, not by anything tab-specific.
   */
  public static CrmSelectionStore provideTabs(CrmModule instance) {
    return b_2.c(instance.provideCompanyModule());
  }

  @Override
  public CrmSelectionStore get() {
    // Builds a new value on every call unless the module itself caches it.
    return provideTabs(module);
  }
}
