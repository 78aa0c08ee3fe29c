/*
 * Binder proxy for the fused-location-provider callback interface, built on ServiceProxy with that
 * interface descriptor.
 */
package location.client;

import android.os.IBinder;

public final class FusedLocationCallbackProxy extends ServiceProxy implements FusedLocationCallback {
    FusedLocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
}
