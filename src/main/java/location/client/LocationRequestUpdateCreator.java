/*
 * Decodes a LocationRequestUpdate from a safe parcel. The nested ifs dispatch on field ids 1 to 4
 * exactly as a switch would and skip any other id. Binders are read raw and left for the
 * constructor to wrap.
 */
package location.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationRequestUpdateCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        final int z = SafeParcelReader.validateObjectHeader(parcel);
        DeviceOrientationRequestInternal orientationRequest = null;
        IBinder locationProviderBinder = null;
        IBinder callbackBinder = null;
        // The leading int defaults to 1 when field 1 is absent.
        int version = 1;
        while (parcel.dataPosition() < z) {
            final int q = SafeParcelReader.readHeader(parcel);
            final int index = SafeParcelReader.getFieldId(q);
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            SafeParcelReader.skipUnknownField(parcel, q);
                        } else {
                            callbackBinder = SafeParcelReader.readIBinder(parcel, q);
                        }
                    } else {
                        locationProviderBinder = SafeParcelReader.readIBinder(parcel, q);
                    }
                } else {
                    // The nested object is decoded through
                    // DeviceOrientationRequestInternal.CREATOR, so that creator's own defaults
                    // apply inside it.
                    orientationRequest = SafeParcelReader.createParcelable(parcel, q, DeviceOrientationRequestInternal.CREATOR);
                }
            } else {
                version = SafeParcelReader.readInt(parcel, q);
            }
        }
        // Throws unless reading ended exactly at the declared end.
        SafeParcelReader.ensureAtEnd(parcel, z);
        return new LocationRequestUpdate(version, orientationRequest, locationProviderBinder, callbackBinder);
    }

    public final Object[] newArray(int length) {
        return new LocationRequestUpdate[length];
    }
}
