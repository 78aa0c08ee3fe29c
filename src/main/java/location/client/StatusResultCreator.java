/*
 * Decodes a StatusResult: field 1 is read through Status.CREATOR and other ids are skipped. If
 * field 1 is absent, the result carries a null status.
 */
package location.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusResultCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        final int z = SafeParcelReader.validateObjectHeader(parcel);
        Status status = null;
        while (parcel.dataPosition() < z) {
            final int q = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(q) != 1) {
                SafeParcelReader.skipUnknownField(parcel, q);
            } else {
                status = (SafeParcelReader.createParcelable(parcel, q, Status.CREATOR));
            }
        }
        // Throws unless reading ended exactly at the declared end.
        SafeParcelReader.ensureAtEnd(parcel, z);
        return new StatusResult(status);
    }

    public final Object[] newArray(int length) {
        return new StatusResult[length];
    }
}
