/*
 * Client for the remote location manager service, built on GmsClient. It binds through the start
 * action and descriptor and sends the client name with every service request. Several calls first
 * check the service's advertised features, then either call the newer service method or fall back
 * to an older one. Registered listeners are kept per key in three maps, each guarded by its own
 * monitor, so disconnect can send a removal for every entry before the connection closes.
 * updatesEnabled remembers whether mock mode was switched on, so that disconnect can switch it
 * off.
 */
package location.client;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import p4.z1_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class LocationClient extends GmsClient {
    public static final int STATE_NONE = 0;
    private final String clientName;
    /**
     * Values are LocationListenerStub entries; disconnect sends a stub-removal request for each
     * one and then clears the map, all under the map's own monitor.
     */
    private final Map settingsListeners = new HashMap<>();
    /**
     * Maps an app listener's ListenerKey to one location.client.ListenerHolder wrapper, so
     * repeated requests for the same listener reuse the same wrapper; all access synchronizes on
     * the map.
     */
    private final Map listenerHolders = new HashMap<>();
    /**
     * Values are PendingIntentHolder entries; disconnect sends each one as a removal
     * LocationRequestUpdate whose leading int is 2.
     */
    private final Map pendingIntentHolders = new HashMap<>();
    /**
     * Mirrors the last mode passed to setMockMode; while it is true, disconnect calls
     * setMockMode(false) before closing.
     */
    private boolean updatesEnabled;


    public LocationClient(Context context, Looper looper, ClientSettings connectionInfo, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener, String str) {
        super(context, looper, 23, connectionInfo, callbacks, failedListener);
        // Stored so getGetServiceRequestExtraArgs can send it under client_name on each service
        // request.
        this.clientName = str;
    }

    @Override
    public final void disconnect() {
        // Locking the client keeps disconnect from interleaving with requestLocationUpdates, which
        // takes the same lock and then the listenerHolders lock, in the same order as here.
        synchronized (this) {
            // Cleanup runs only while connected, because each removal is a call on the live
            // service; when not connected, only super.disconnect runs.
            if (isConnected()) {
                try {
                    synchronized (this.settingsListeners) {
                        for (LocationListenerStub locationListenerStub : (Collection<LocationListenerStub>) this.settingsListeners.values()) {
                            ((LocationServiceInterface) getService()).updateLocationRequest(LocationRequestBuilder.forStubRemoval(locationListenerStub, null));
                        }
                        // The map is cleared after the loop rather than per entry, so iterating
                        // over values() is never disturbed by a removal.
                        this.settingsListeners.clear();
                    }
                    synchronized (this.listenerHolders) {
                        for (ListenerHolder listenerHolder : (Collection<ListenerHolder>) this.listenerHolders.values()) {
                            ((LocationServiceInterface) getService()).updateLocationRequest(LocationRequestBuilder.forHolderRemoval(listenerHolder, null));
                        }
                        this.listenerHolders.clear();
                    }
                    synchronized (this.pendingIntentHolders) {
                        for (PendingIntentHolder pendingIntentHolder : (Collection<PendingIntentHolder>) this.pendingIntentHolders.values()) {
                            ((LocationServiceInterface) getService()).updateDeviceOrientationRequest(new LocationRequestUpdate(2, null, pendingIntentHolder, null));
                        }
                        this.pendingIntentHolders.clear();
                    }
                    // setMockMode writes updatesEnabled as well, so this call leaves it false.
                    if (this.updatesEnabled) {
                        setMockMode(false, new MockModeResetCallback(this));
                    }
                } catch (Exception e) {
                    // A failure during cleanup is logged rather than thrown, so super.disconnect
                    // below still runs.
                    Log.e("LocationClientImpl", "Client disconnected before listeners could be cleaned up", e);
                }
            }
            super.disconnect();
        }
    }

    @Override
    public final int getMinApkVersion() {
        return 11717000;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return z1_2.j;
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }


    // True when the connected service offers the feature in at least the given version.
    private final boolean isFeatureSupported(Feature feature) {
        // Only the first entry with the same name is compared; e.g. if the service lists ("x", 1),
        // asking for ("x", 2) gives false and asking for ("x", 1) gives true. A null feature list
        // also gives false.
        Feature[] l = getAvailableFeatures();
        if (l != null) {
            int length = l.length;
            Feature feature2 = null;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                Feature l2 = l[i];
                if (feature.getName().equals(l2.getName())) {
                    feature2 = l2;
                    break;
                }
                i++;
            }
            return feature2 != null && feature2.getVersion() >= feature.getVersion();
        }
        return false;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns the local object only when the service is in the same
        // process; otherwise calls go through a LocationServiceProxy wrapping the binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
        return queryLocalInterface instanceof LocationServiceInterface ?
                (LocationServiceInterface)queryLocalInterface : new LocationServiceProxy(iBinder);
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    protected final Bundle getGetServiceRequestExtraArgs() {
        Bundle bundle = new Bundle();
        bundle.putString("client_name", this.clientName);
        return bundle;
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    public final void getCurrentLocation(CurrentLocationRequest currentLocationRequest, CancellationToken cancellationToken, ServiceResultCallback resultListener) {
        com.google.android.gms.common.api.internal.ListenerHolder holder;
        // When z1_2.e is supported, the service computes the current location itself and returns a
        // cancel token. Otherwise the request is emulated below with a one-shot location-updates
        // registration.
        if (isFeatureSupported(z1_2.e)) {
            ICancelToken cancelToken = ((LocationServiceInterface) getService()).getCurrentLocation(currentLocationRequest, resultListener);
            if (cancellationToken != null) {
                // Cancelling the caller's token is forwarded to the service's token through
                // CancelTokenListener.
                cancellationToken.onCanceledRequested(new CancelTokenListener(cancelToken));
                return;
            }
            return;
        }
        // The cancel listener is built before the holder exists yet has to act on it; the
        // AtomicReference breaks that cycle and is filled as soon as createListenerHolder returns.
        AtomicReference atomicReference = new AtomicReference();
        ListenerHolderCancelListener cancelListener =
                new ListenerHolderCancelListener(this, atomicReference);
        Looper mainLooper = Looper.getMainLooper();
        // The listener gets both the result callback and the cancel listener, and the holder
        // dispatches it on the main looper.
        CurrentLocationListener listener = new CurrentLocationListener(this, resultListener, cancelListener);
        holder = ListenerHolders.createListenerHolder(listener, LooperExecutors.forLooper(mainLooper), LocationCallback.class.getSimpleName());

        atomicReference.set(holder);
        // This is registered only after atomicReference is set, so a cancellation arriving now
        // already sees the holder.
        if (cancellationToken != null) {
            cancellationToken.onCanceledRequested(cancelListener);
        }
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(currentLocationRequest.getPriority());
        // Zero interval and fastest interval ask for updates as often as possible, and the
        // expiration is bounded by the request's duration.
        locationRequest.setInterval(0L);
        locationRequest.setFastestInterval(0L);
        locationRequest.setExpirationDuration(currentLocationRequest.getDurationMillis());
        LocationRequestInternal internalRequest = LocationRequestInternal.create(null, locationRequest);
        internalRequest.forCurrentLocation = true;
        internalRequest.setDurationLimit(currentLocationRequest.getMaxUpdateAgeMillis());
        // The emulated request goes through the normal listener path, so its holder is stored in
        // listenerHolders like any other listener.
        requestLocationUpdates(internalRequest, holder, new CurrentLocationFusedCallback(this, resultListener));
    }

    public final void getLocationAvailability(LastLocationRequest request, ServiceResultCallback resultListener) {
        // Without z1_2.f, the fallback answers synchronously with RESULT_SUCCESS and whatever
        // getLastLocation returns.
        if (isFeatureSupported(z1_2.f)) {
            ((LocationServiceInterface) getService()).getLocationAvailability(request, resultListener);
        } else {
            resultListener.onResult(Status.RESULT_SUCCESS, ((LocationServiceInterface) getService()).getLastLocation());
        }
    }

    public final void flushLocations(PendingIntent callbackIntent) {
        // A null intent fails here with NullPointerException before any service call.
        Preconditions.checkNotNull(callbackIntent);
        ((LocationServiceInterface) getService()).flushLocations(callbackIntent);
    }

    public final void removeGeofencesByIntent(PendingIntent pendingIntent, BaseImplementation.ResultHolder callback) {
        // Both checks throw NullPointerException with the given messages. The calling context's
        // package name is sent along with the removal.
        Preconditions.checkNotNull(pendingIntent, "PendingIntent must be specified.");
        Preconditions.checkNotNull(callback, "ResultHolder not provided.");
        ResultHolderAdapter adapter = new ResultHolderAdapter(callback);
        ((LocationServiceInterface) getService()).removeGeofencesByIntent(pendingIntent, adapter, getContext().getPackageName());
    }

    public final void removeGeofencesByIds(List geofenceRequestIds, BaseImplementation.ResultHolder callback) {
        // Both a null list and an empty list are rejected with IllegalArgumentException, so an
        // empty list never reaches the service.
        Preconditions.checkArgument(geofenceRequestIds != null && !geofenceRequestIds.isEmpty(), "geofenceRequestIds can't be null nor empty.");
        Preconditions.checkNotNull(callback, "ResultHolder not provided.");
        // Passing a zero-length array makes toArray allocate a correctly sized String[]; e.g. a
        // list of "a" and "b" becomes a 2-element array.
        String[] strArr = (String[]) geofenceRequestIds.toArray(new String[0]);
        ResultHolderAdapter adapter = new ResultHolderAdapter(callback);
        ((LocationServiceInterface) getService()).removeGeofencesByIds(strArr, adapter, getContext().getPackageName());
    }

    public final void addGeofences(GeofencingRequest geofencingRequest, PendingIntent pendingIntent, BaseImplementation.ResultHolder callback) {
        Preconditions.checkNotNull(geofencingRequest, "geofencingRequest can't be null.");
        Preconditions.checkNotNull(pendingIntent, "PendingIntent must be specified.");
        Preconditions.checkNotNull(callback, "ResultHolder not provided.");
        // Each geofence call wraps the caller's ResultHolder in a ResultHolderAdapter before
        // handing it to the service.
        ResultHolderAdapter adapter = new ResultHolderAdapter(callback);
        ((LocationServiceInterface) getService()).addGeofences(geofencingRequest, pendingIntent, adapter);
    }

    public final void requestLocationUpdatesWithIntent(LocationRequestInternal request, PendingIntent pendingIntent, FusedLocationCallback callback) {
        // This path checks the connection before building anything.
        checkConnected();
        LocationServiceInterface service = (LocationServiceInterface) getService();
        int hashCode = pendingIntent.hashCode();
        // Capacity 25 fits "PendingIntent@" (14 chars) plus the longest int text "-2147483648" (11
        // chars); e.g. hashCode 12345 gives the tag PendingIntent@12345.
        StringBuilder sb = new StringBuilder(25);
        sb.append("PendingIntent@");
        sb.append(hashCode);
        // The leading 1 is the same value requestLocationUpdates passes, while the removal calls
        // pass 2.
        service.updateLocationRequest(new LocationRequestBuilder(1, request, null, null, pendingIntent, (IBinder) callback, sb.toString()));
    }

    public final void checkLocationSettings(LocationSettingsRequest locationSettingsRequest, BaseImplementation.ResultHolder callback, String str) {
        // A null request or a null holder fails with IllegalArgumentException; ListenerAdapter
        // repeats the holder check.
        Preconditions.checkArgument(locationSettingsRequest != null, "locationSettingsRequest can't be null nor empty.");
        Preconditions.checkArgument(callback != null, "listener can't be null.");
        ListenerAdapter listener = new ListenerAdapter(callback);
        ((LocationServiceInterface) getService()).checkLocationSettings(locationSettingsRequest, listener, null);
    }

    public final void setMockMode(boolean isMockMode, IStatusCallback callback) {
        // With z1_2.g, the service reports completion through the callback. Without it,
        // setMockMode is sent and the callback is told success right away.
        if (isFeatureSupported(z1_2.g)) {
            ((LocationServiceInterface) getService()).setMockModeWithCallback(isMockMode, callback);
        } else {
            ((LocationServiceInterface) getService()).setMockMode(isMockMode);
            callback.onResult(Status.RESULT_SUCCESS);
        }
        // The mode is recorded after either path so that disconnect knows whether to reset it.
        this.updatesEnabled = isMockMode;
    }

    public final void requestLocationUpdates(LocationRequestInternal request, com.google.android.gms.common.api.internal.ListenerHolder listenerHolder, FusedLocationCallback callback) {
        com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey listenerKey = listenerHolder.getListenerKey();
        // A null key means the app listener has already been cleared. The call logs with a stack
        // trace and returns without checking the connection or contacting the service.
        if (listenerKey == null) {
            Log.e("LocationClientImpl", "requested location updates on dead listener", new RuntimeException());
            return;
        }
        checkConnected();
        synchronized (this) {
            ListenerHolder locationListenerHolder;
            synchronized (this.listenerHolders) {
                locationListenerHolder = (ListenerHolder) this.listenerHolders.get(listenerKey);
                // The first request for a key creates the wrapper and later ones reuse it, so
                // every request for the same listener sends the same wrapper and the same
                // listenerKey.toIdString() tag.
                if (locationListenerHolder == null) {
                    locationListenerHolder = new ListenerHolder(listenerHolder);
                    this.listenerHolders.put(listenerKey, locationListenerHolder);
                }
            }
            ((LocationServiceInterface) getService()).updateLocationRequest(new LocationRequestBuilder(1, request, null, locationListenerHolder, null, (IBinder) callback, listenerKey.toIdString()));
        }
    }

    /**
     * Removal by intent keeps no local state, so it only sends the leading 2 with the intent and
     * the callback.
     */
    public final void removeLocationUpdatesWithIntent(PendingIntent pendingIntent, FusedLocationCallback callback) {
        ((LocationServiceInterface) getService()).updateLocationRequest(new LocationRequestBuilder(2, null, null, null, pendingIntent, (IBinder) callback, null));
    }

    public final void removeLocationUpdatesByKey(com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey listenerKey, FusedLocationCallback callback) {
        // A null key fails with NullPointerException.
        Preconditions.checkNotNull(listenerKey, "Invalid null listener key");
        synchronized (this.listenerHolders) {
            // The entry is removed from the map first, so a second call for the same key finds
            // nothing and sends no request.
            ListenerHolder listenerHolder = (ListenerHolder) this.listenerHolders.remove(listenerKey);
            if (listenerHolder != null) {
                // The wrapper is released and the removal is sent only when the key was
                // registered.
                listenerHolder.release();
                ((LocationServiceInterface) getService()).updateLocationRequest(LocationRequestBuilder.forHolderRemoval(listenerHolder, callback));
            }
        }
    }
}
