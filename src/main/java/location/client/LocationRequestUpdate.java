package location.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable request to add or remove device orientation updates. Version 1 is used for requests
 * and 2 for removals by the client.
 */
public final class LocationRequestUpdate extends z3.a_2 {

    public static final Parcelable.Creator<LocationRequestUpdate> CREATOR = new LocationRequestUpdateCreator();
    final int version;
    final DeviceOrientationRequestInternal orientationRequest;
    final p4.q0_2 locationProvider;
    final FusedLocationCallback callback;


    public final void writeToParcel(Parcel parcel, int n) {
        final int a = z3.b_2.a(parcel);
        z3.b_2.l(parcel, 1, this.version);
        // Field ids 1 to 4 must match the ids read by LocationRequestUpdateCreator.
        z3.b_2.q(parcel, 2, orientationRequest, n, false);
        final p4.q0_2 toLocationRequest = locationProvider;
        z3.b_2.k(parcel, 3, toLocationRequest == null ? null : toLocationRequest.asBinder(), false);
        final FusedLocationCallback callback = this.callback;
        z3.b_2.k(parcel, 4, callback == null ? null : callback.asBinder(), false);
        z3.b_2.b(parcel, a);
    }

    LocationRequestUpdate(int n, DeviceOrientationRequestInternal deviceOrientationRequestInternal, IBinder iBinder, IBinder iBinder2) {
        this.version = n;
        this.orientationRequest = deviceOrientationRequestInternal;
        FusedLocationCallback callbackInterface = null;
        // A null binder leaves the field null, and it is written back as null.
        this.locationProvider = iBinder == null ? null : p4.p0_2.u(iBinder);
        if (iBinder2 != null) {
            final IInterface queryLocalInterface = iBinder2.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            // A local callback object is used directly, otherwise the call goes through a binder
            // proxy.
            if (queryLocalInterface instanceof FusedLocationCallback) {
                callbackInterface = (FusedLocationCallback) queryLocalInterface;
            } else {
                callbackInterface = new FusedLocationCallbackProxy(iBinder2);
            }
        }
        this.callback = callbackInterface;
    }


}
