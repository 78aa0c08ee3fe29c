package app.di2;

import android.content.IntentFilter;

/**
 * Supplies the IntentFilter that NetworkModule builds for network changes.
 */
public final class IntentFilterProvider implements m9.a_2<IntentFilter> {
  private final NetworkModule module;

  public IntentFilterProvider(NetworkModule module) {
    this.module = module;
  }

  public static IntentFilterProvider create(NetworkModule module) {
    return new IntentFilterProvider(module);
  }

  public static IntentFilter provide(NetworkModule instance) {
    return k8.b_2.c(instance.createNetworkIntentFilter());
  }

  @Override
  public IntentFilter get() {
    // A call may return a new filter each time, depending on the module.
    return provide(module);
  }
}
