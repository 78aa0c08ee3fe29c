/*
 * Carries a single Location to a LocationListener: the ListenerHolder calls notifyListener with
 * its listener. onNotifyListenerFailed does nothing, so a delivery that could not run is simply
 * dropped.
 */
package location.client;

import android.location.Location;
import com.google.android.gms.location.LocationListener;

final class LocationDelivery implements com.google.android.gms.common.api.internal.ListenerHolder.Notifier {
    final Location location;

    @Override
    public final void notifyListener(Object obj) {
        ((LocationListener) obj).onLocationChanged(this.location);
    }

    LocationDelivery(LocationListenerStub listenerStub, Location location) {
        this.location = location;
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
