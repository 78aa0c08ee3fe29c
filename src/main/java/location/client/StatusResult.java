/*
 * Writes its Status as safe-parcel field 1, which StatusResultCreator reads back, and getStatus
 * hands that same Status to code expecting a Result.
 */
package location.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.api.Result;

/**
 * Result wrapper carrying a Status; SUCCESS reuses the shared Status.RESULT_SUCCESS.
 */
public final class StatusResult extends AbstractSafeParcelable implements Result {

    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();
    private final Status status;

    public static final StatusResult SUCCESS =
            new StatusResult(com.google.android.gms.common.api.Status.RESULT_SUCCESS);

    public final void writeToParcel(Parcel parcel, int n) {
        final int a = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 1 is the only field written; the creator skips any other id.
        SafeParcelWriter.writeParcelable(parcel, 1, this.status, n, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    public StatusResult(Status status2) {
        this.status = status2;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
