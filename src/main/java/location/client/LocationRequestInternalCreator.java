/*
 * Decodes a LocationRequestInternal from a safe parcel. It walks field headers up to the end
 * offset from the object header and stores each recognised field in a local. Recognised ids are 1
 * and 5 through 14; any other id, including 2 to 4, is skipped. The locals start at defaults, so a
 * parcel written without some fields still decodes.
 */
package location.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

import java.util.List;
import com.google.android.gms.common.internal.ClientIdentity;

public final class LocationRequestInternalCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        final int z = SafeParcelReader.validateObjectHeader(parcel);
        String tag = null;
        String moduleId = null;
        String contextAttributionTag = null;
        // Defaults for absent fields: clients use DEFAULT_CLIENTS, and the request and all strings
        // are null.
        List clientsList = LocationRequestInternal.DEFAULT_CLIENTS;
        LocationRequest request = null;
        // Long.MAX_VALUE is used when field 14 is absent; e.g. a parcel with only field 1 yields
        // scatteredMaxWaitTime 9223372036854775807, and the five booleans below stay false.
        long scatteredMaxWaitTime = Long.MAX_VALUE;
        boolean showStartAtInBatterySaver = false;
        boolean hideAppOpsForLowAccuracy = false;
        boolean exemptFromBackgroundThrottle = false;
        boolean hideAppOpsForSensors = false;
        boolean hideAppOpsForFineLocation = false;
        while (parcel.dataPosition() < z) {
            final int q = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(q)) {
                case 1:
                    request = (SafeParcelReader.createParcelable(parcel, q, LocationRequest.CREATOR));
                    break;
                case 5:
                    // Each element is built with ClientIdentity.CREATOR.
                    clientsList = SafeParcelReader.createTypedList(parcel, q, ClientIdentity.CREATOR);
                    break;
                case 6:
                    tag = SafeParcelReader.createString(parcel, q);
                    break;
                case 7:
                    showStartAtInBatterySaver = SafeParcelReader.readBoolean(parcel, q);
                    break;
                case 8:
                    hideAppOpsForLowAccuracy = SafeParcelReader.readBoolean(parcel, q);
                    break;
                case 9:
                    exemptFromBackgroundThrottle = SafeParcelReader.readBoolean(parcel, q);
                    break;
                case 10:
                    moduleId = SafeParcelReader.createString(parcel, q);
                    break;
                case 11:
                    hideAppOpsForSensors = SafeParcelReader.readBoolean(parcel, q);
                    break;
                case 12:
                    hideAppOpsForFineLocation = SafeParcelReader.readBoolean(parcel, q);
                    break;
                case 13:
                    contextAttributionTag = SafeParcelReader.createString(parcel, q);
                    break;
                case 14:
                    scatteredMaxWaitTime = SafeParcelReader.readLong(parcel, q);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, q);
                    break;
            }
        }
        // Throws unless the position ends exactly at the declared end, which rejects truncated or
        // overlong data.
        SafeParcelReader.ensureAtEnd(parcel, z);
        // The constructor receives the values in field-id order: 1, 5, 6, then 7 through 14.
        return new LocationRequestInternal(request, clientsList, tag, showStartAtInBatterySaver, hideAppOpsForLowAccuracy, exemptFromBackgroundThrottle, moduleId, hideAppOpsForSensors, hideAppOpsForFineLocation, contextAttributionTag, scatteredMaxWaitTime);
    }

    public final Object[] newArray(int length) {
        return new LocationRequestInternal[length];
    }
}
