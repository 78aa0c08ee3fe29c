package location.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

/**
 * Reads field 1 and fields 5 to 14 and skips ids 2 to 4 and any unknown id, so that older and
 * newer writers stay readable.
 */
public final class LocationRequestInternalCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        final int z = SafeParcelReader.z(parcel);
        String tag = null;
        String moduleId = null;
        String contextAttributionTag = null;
        // The client list falls back to the shared default, never null, when field 5 is absent.
        List clientsList = LocationRequestInternal.DEFAULT_CLIENTS;
        // The request stays null when field 1 is absent.
        LocationRequest request = null;
        // Long.MAX_VALUE is used when field 14 is absent.
        long scatteredMaxWaitTime = Long.MAX_VALUE;
        // Every boolean flag is false unless its field is present.
        boolean showStartAtInBatterySaver = false;
        boolean hideAppOpsForLowAccuracy = false;
        boolean exemptFromBackgroundThrottle = false;
        boolean hideAppOpsForSensors = false;
        boolean hideAppOpsForFineLocation = false;
        while (parcel.dataPosition() < z) {
            final int q = SafeParcelReader.q(parcel);
            switch (SafeParcelReader.i(q)) {
                case 1:
                    request = (SafeParcelReader.c(parcel, q, LocationRequest.CREATOR));
                    break;
                case 5:
                    clientsList = SafeParcelReader.g(parcel, q, y3.d_2.CREATOR);
                    break;
                case 6:
                    tag = SafeParcelReader.d(parcel, q);
                    break;
                case 7:
                    showStartAtInBatterySaver = SafeParcelReader.j(parcel, q);
                    break;
                case 8:
                    hideAppOpsForLowAccuracy = SafeParcelReader.j(parcel, q);
                    break;
                case 9:
                    exemptFromBackgroundThrottle = SafeParcelReader.j(parcel, q);
                    break;
                case 10:
                    moduleId = SafeParcelReader.d(parcel, q);
                    break;
                case 11:
                    hideAppOpsForSensors = SafeParcelReader.j(parcel, q);
                    break;
                case 12:
                    hideAppOpsForFineLocation = SafeParcelReader.j(parcel, q);
                    break;
                case 13:
                    contextAttributionTag = SafeParcelReader.d(parcel, q);
                    break;
                case 14:
                    scatteredMaxWaitTime = SafeParcelReader.u(parcel, q);
                    break;
                default:
                    SafeParcelReader.y(parcel, q);
                    break;
            }
        }
        // Checks that reading ended exactly at the declared end of the object.
        SafeParcelReader.h(parcel, z);
        return new LocationRequestInternal(request, clientsList, tag, showStartAtInBatterySaver, hideAppOpsForLowAccuracy, exemptFromBackgroundThrottle, moduleId, hideAppOpsForSensors, hideAppOpsForFineLocation, contextAttributionTag, scatteredMaxWaitTime);
    }

    public final Object[] newArray(int length) {
        return new LocationRequestInternal[length];
    }
}
