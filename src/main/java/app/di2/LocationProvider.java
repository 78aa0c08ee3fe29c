/*
 * Static helper that obtains an InputErrorHelper from ContextModule.createDeviceInfoProvider for
 * the given Context and rejects a null result.
 */
package app.di2;

import android.content.Context;
import app.injection3.InputErrorHelper;
import dagger.internal.Preconditions;

public final class LocationProvider {
  public static InputErrorHelper provide(ContextModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.createDeviceInfoProvider(context));
  }
}
