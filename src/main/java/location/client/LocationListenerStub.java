/*
 * Receives a Location through F and hands it, wrapped in a LocationDelivery, to the held
 * ListenerHolder, one call at a time.
 */
package location.client;

import android.location.Location;

final class LocationListenerStub extends p4.v0_2 {
    private com.google.android.gms.common.api.internal.ListenerHolder clientCallback;

    @Override
    public final synchronized void F(Location location) {
        this.clientCallback.notifyListener(new LocationDelivery(this, location));
    }
}
