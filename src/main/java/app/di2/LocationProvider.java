package app.di2;

import android.content.Context;
import app.injection3.InputErrorHelper;

/**
 * Holds only a static factory; the Context has to be supplied by the caller.
 */
public final class LocationProvider {
  public static InputErrorHelper provide(ContextModule instance, Context context) {
    return k8.b_2.c(instance.createDeviceInfoProvider(context));
  }
}
