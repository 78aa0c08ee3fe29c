/*
 * Immutable parcelable value that bundles an x1_2 request, a list of clients and a tag so they can
 * cross a binder boundary. writeToParcel writes them as safe-parcel fields 1, 2 and 3.
 * DeviceOrientationRequestInternalCreator reads the same ids back into the package-private
 * constructor, using NO_REQUEST and NO_CLIENTS for absent fields. Equality compares all three
 * fields, while the hash uses only the request.
 */
package location.client;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import p4.x1_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Objects;

public final class DeviceOrientationRequestInternal extends AbstractSafeParcelable {

    public static final Parcelable.Creator<DeviceOrientationRequestInternal> CREATOR = new DeviceOrientationRequestInternalCreator();
    final x1_2 deviceOrientationRequest;
    final List clients;


    /**
     * Shared empty list the creator uses when field 2 is missing; Collections.emptyList rejects
     * modification, so the same instance can be handed to every decoded object.
     */
    static final List NO_CLIENTS = Collections.emptyList();

    /**
     * Default for field 1 when a parcel omits it.
     */
    static final x1_2 NO_REQUEST =
            new x1_2();
    final String tag;

    public final boolean equals(Object obj) {
        if (!(obj instanceof DeviceOrientationRequestInternal)) {
            return false;
        }
        final DeviceOrientationRequestInternal deviceOrientationRequestInternal = (DeviceOrientationRequestInternal) obj;
        // Objects.equal treats two nulls as equal, so a null tag matches another null tag.
        return Objects.equal(deviceOrientationRequest, deviceOrientationRequestInternal.deviceOrientationRequest) && Objects.equal(clients, deviceOrientationRequestInternal.clients) && Objects.equal(tag, deviceOrientationRequestInternal.tag);
    }

    public final void writeToParcel(Parcel parcel, int n) {
        // Field ids written here must match the creator's switch cases; finishObjectHeader fills
        // in the total length at offset a.
        final int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, deviceOrientationRequest, n, false);
        SafeParcelWriter.writeTypedList(parcel, 2, clients, false);
        SafeParcelWriter.writeString(parcel, 3, tag, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    DeviceOrientationRequestInternal(x1_2 deviceOrientationRequest2, List clients, String tag2) {
        this.deviceOrientationRequest = deviceOrientationRequest2;
        this.clients = clients;
        this.tag = tag2;
    }

    public final int hashCode() {
        // Hashing only the request stays consistent with equals, because equal objects always have
        // equal requests.
        return this.deviceOrientationRequest.hashCode();
    }

    public final String toString() {
        final String valueOf = String.valueOf(this.deviceOrientationRequest);
        final String valueOf2 = String.valueOf(this.clients);
        final String tag = this.tag;
        // The capacity is only a sizing hint built from the parts' lengths; StringBuilder grows if
        // it is too small.
        final StringBuilder sb = new StringBuilder(valueOf.length() + 77 + valueOf2.length() + String.valueOf(tag).length());
        sb.append("DeviceOrientationRequestInternal{deviceOrientationRequest=");
        sb.append(valueOf);
        sb.append(", clients=");
        sb.append(valueOf2);
        sb.append(", tag='");
        sb.append(tag);
        sb.append("'}");
        return sb.toString();
    }
}
