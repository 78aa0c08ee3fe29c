package location.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads field ids 1 to 4 and skips any unknown field.
 */
public final class LocationRequestUpdateCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        final int z = SafeParcelReader.z(parcel);
        DeviceOrientationRequestInternal orientationRequest = null;
        IBinder locationProviderBinder = null;
        IBinder callbackBinder = null;
        // The version defaults to 1 when field 1 is absent.
        int version = 1;
        while (parcel.dataPosition() < z) {
            final int q = SafeParcelReader.q(parcel);
            final int index = SafeParcelReader.i(q);
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            SafeParcelReader.y(parcel, q);
                        } else {
                            callbackBinder = SafeParcelReader.r(parcel, q);
                        }
                    } else {
                        locationProviderBinder = SafeParcelReader.r(parcel, q);
                    }
                } else {
                    orientationRequest = SafeParcelReader.c(parcel, q, DeviceOrientationRequestInternal.CREATOR);
                }
            } else {
                version = SafeParcelReader.s(parcel, q);
            }
        }
        // Checks that reading ended exactly at the declared end of the object.
        SafeParcelReader.h(parcel, z);
        return new LocationRequestUpdate(version, orientationRequest, locationProviderBinder, callbackBinder);
    }

    public final Object[] newArray(int length) {
        return new LocationRequestUpdate[length];
    }
}
