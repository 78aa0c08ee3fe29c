package location.client;

import android.location.Location;

/**
 * Delivers one location fix to a listener; the listener stub argument is not kept.
 */
final class LocationDelivery implements com.google.android.gms.common.api.internal.c_2.b_2 {
    final Location location;

    @Override
    public final void a(Object obj) {
        ((p4.s_2) obj).a(this.location);
    }

    LocationDelivery(LocationListenerStub listenerStub, Location location) {
        this.location = location;
    }

    @Override
    public final void b() {
    }
}
