/*
 * Dagger factory that supplies the IntentFilter returned by
 * NetworkModule.createNetworkIntentFilter, with no other dependencies.
 */
package app.di2;

import android.content.IntentFilter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntentFilterProvider implements Factory<IntentFilter> {
  private final NetworkModule module;

  public IntentFilterProvider(NetworkModule module) {
    this.module = module;
  }

  public static IntentFilterProvider create(NetworkModule module) {
    return new IntentFilterProvider(module);
  }

  public static IntentFilter provide(NetworkModule instance) {
    // A null from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createNetworkIntentFilter());
  }

  @Override
  public IntentFilter get() {
    // Calls the module method again on every get.
    return provide(module);
  }
}
