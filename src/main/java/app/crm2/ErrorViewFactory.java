package app.crm2;

import app.crm.CrmItemBuffer;
import k8.b_2;

/**
 * Provider for CrmItemBuffer, resolving it from the module on each get().
 */
@SuppressWarnings("unchecked")
public final class ErrorViewFactory implements m9.a_2 {
  private final CrmModule module;

  public ErrorViewFactory(CrmModule module) {
    this.module = module;
  }

  public static ErrorViewFactory create(CrmModule module) {
    return new ErrorViewFactory(module);
  }

  /**
   * Backed by provideLocationModule, whatever this factory's name suggests.
   */
  public static CrmItemBuffer provideErrorView(CrmModule instance) {
    return b_2.c(instance.provideLocationModule());
  }

  @Override
  public CrmItemBuffer get() {
    // Builds a new value on every call unless the module itself caches it.
    return provideErrorView(module);
  }
}
