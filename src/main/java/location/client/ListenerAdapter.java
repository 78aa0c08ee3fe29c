/*
 * Forwards a location-settings result to the ResultHolder given at construction. The constructor
 * rejects a null holder with IllegalArgumentException up front, so onResult never needs its own
 * null check.
 */
package location.client;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.common.api.internal.BaseImplementation;

final class ListenerAdapter extends ResultCallbackStub {
    private final BaseImplementation.ResultHolder listener;

    public ListenerAdapter(BaseImplementation.ResultHolder listener) {
        Preconditions.checkArgument(
                listener != null, "listener can't be null.");
        this.listener = listener;
    }


    @Override
    public final void onResult(LocationSettingsResult result) {
        this.listener.setResult(result);
    }
}
