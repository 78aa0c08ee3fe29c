/*
 * Rebuilds a DeviceOrientationRequestInternal from a safe parcel. It reads the object header to
 * get the end offset, then reads field headers up to that offset and dispatches on each field id.
 * Unknown ids are skipped, so parcels with extra fields still load, and missing fields keep their
 * defaults.
 */
package location.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

import p4.x1_2;
import com.google.android.gms.common.internal.ClientIdentity;

public final class DeviceOrientationRequestInternalCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        final int z = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults apply when the writer left a field out; e.g. a parcel carrying only field 3
        // yields NO_REQUEST, NO_CLIENTS and that tag.
        List clients = DeviceOrientationRequestInternal.NO_CLIENTS;
        x1_2 deviceOrientationRequest = DeviceOrientationRequestInternal.NO_REQUEST;
        String tag = null;
        while (parcel.dataPosition() < z) {
            final int q = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(q)) {
                case 3:
                    tag = SafeParcelReader.createString(parcel, q);
                    break;
                case 2:
                    clients = SafeParcelReader.createTypedList(parcel, q, ClientIdentity.CREATOR);
                    break;
                case 1:
                    deviceOrientationRequest = (SafeParcelReader.createParcelable(parcel, q, x1_2.CREATOR));
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, q);
                    break;
            }
        }
        // Throws if reading did not finish exactly at the declared end.
        SafeParcelReader.ensureAtEnd(parcel, z);
        return new DeviceOrientationRequestInternal(deviceOrientationRequest, clients, tag);
    }

    public final Object[] newArray(int length) {
        return new DeviceOrientationRequestInternal[length];
    }
}
