/*
 * Parcelable message holding a leading int, an optional DeviceOrientationRequestInternal and two
 * optional binders. The constructor turns the raw binders into interfaces: the first through
 * p4.p0_2.u, the second into a FusedLocationCallback. writeToParcel reverses this with asBinder
 * and writes fields 1 to 4, which LocationRequestUpdateCreator reads back.
 */
package location.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LocationRequestUpdate extends AbstractSafeParcelable {

    public static final Parcelable.Creator<LocationRequestUpdate> CREATOR = new LocationRequestUpdateCreator();
    final int version;
    final DeviceOrientationRequestInternal orientationRequest;
    final p4.q0_2 locationProvider;
    final FusedLocationCallback callback;


    public final void writeToParcel(Parcel parcel, int n) {
        final int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeParcelable(parcel, 2, orientationRequest, n, false);
        final p4.q0_2 toLocationRequest = locationProvider;
        // A null provider or callback is written as a null binder; the creator passes that null
        // back to the constructor, which keeps the field null.
        SafeParcelWriter.writeIBinder(parcel, 3, toLocationRequest == null ? null : toLocationRequest.asBinder(), false);
        final FusedLocationCallback callback = this.callback;
        SafeParcelWriter.writeIBinder(parcel, 4, callback == null ? null : callback.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    LocationRequestUpdate(int n, DeviceOrientationRequestInternal deviceOrientationRequestInternal, IBinder iBinder, IBinder iBinder2) {
        this.version = n;
        this.orientationRequest = deviceOrientationRequestInternal;
        FusedLocationCallback callbackInterface = null;
        this.locationProvider = iBinder == null ? null : p4.p0_2.u(iBinder);
        if (iBinder2 != null) {
            // queryLocalInterface returns the callback object itself when it lives in this
            // process, so no proxy is needed; a remote binder is wrapped in
            // FusedLocationCallbackProxy.
            final IInterface queryLocalInterface = iBinder2.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            if (queryLocalInterface instanceof FusedLocationCallback) {
                callbackInterface = (FusedLocationCallback) queryLocalInterface;
            } else {
                callbackInterface = new FusedLocationCallbackProxy(iBinder2);
            }
        }
        this.callback = callbackInterface;
    }


}
