/*
 * Dagger factory that hands out the AssetFilterData built by CrmModule.provideAssetModule. The
 * instance get() and the static provideToolbar share one path, and a null module result throws
 * NullPointerException.
 */
package app.crm2;

import app.welberen.AssetFilterData;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class ToolbarFactory implements Factory {
  private final CrmModule module;

  public ToolbarFactory(CrmModule module) {
    this.module = module;
  }

  public static ToolbarFactory create(CrmModule module) {
    return new ToolbarFactory(module);
  }

  public static AssetFilterData provideToolbar(CrmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssetModule());
  }

  @Override
  public AssetFilterData get() {
    return provideToolbar(module);
  }
}
