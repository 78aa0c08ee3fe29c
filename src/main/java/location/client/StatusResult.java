package location.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Result wrapper carrying a Status; SUCCESS reuses the shared Status.f.
 */
public final class StatusResult extends z3.a_2 implements w3.e_2 {

    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();
    private final Status status;

    public static final StatusResult SUCCESS =
            new StatusResult(com.google.android.gms.common.api.Status.f);

    public final void writeToParcel(Parcel parcel, int n) {
        final int a = z3.b_2.a(parcel);
        // Field id 1 must match the id read in StatusResultCreator.
        z3.b_2.q(parcel, 1, this.status, n, false);
        z3.b_2.b(parcel, a);
    }

    public StatusResult(Status status2) {
        this.status = status2;
    }

    @Override
    public final Status e() {
        return this.status;
    }
}
