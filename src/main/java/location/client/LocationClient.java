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

/**
 * Client for the location service that tracks listener registrations so disconnect can remove them
 * remotely.
 */
public final class LocationClient extends y3.h_2 {
    public static final int STATE_NONE = 0;
    private final String clientName;
    private final Map settingsListeners = new HashMap<>();
    private final Map listenerHolders = new HashMap<>();
    private final Map pendingIntentHolders = new HashMap<>();
    private boolean updatesEnabled;


    public LocationClient(Context context, Looper looper, y3.e_2 connectionInfo, x3.d_2 callbacks, x3.i_2 failedListener, String str) {
        super(context, looper, 23, connectionInfo, callbacks, failedListener);
        this.clientName = str;
    }

    /**
     * Unregisters every tracked listener and resets mock mode before the base disconnect runs.
     */
    @Override
    public final void g() {
        synchronized (this) {
            // Remote cleanup is only attempted while connected; the local maps are left untouched
            // otherwise.
            if (h()) {
                try {
                    synchronized (this.settingsListeners) {
                        for (LocationListenerStub locationListenerStub : (Collection<LocationListenerStub>) this.settingsListeners.values()) {
                            ((LocationServiceInterface) D()).updateLocationRequest(LocationRequestBuilder.forStubRemoval(locationListenerStub, null));
                        }
                        this.settingsListeners.clear();
                    }
                    synchronized (this.listenerHolders) {
                        for (ListenerHolder listenerHolder : (Collection<ListenerHolder>) this.listenerHolders.values()) {
                            ((LocationServiceInterface) D()).updateLocationRequest(LocationRequestBuilder.forHolderRemoval(listenerHolder, null));
                        }
                        this.listenerHolders.clear();
                    }
                    synchronized (this.pendingIntentHolders) {
                        for (PendingIntentHolder pendingIntentHolder : (Collection<PendingIntentHolder>) this.pendingIntentHolders.values()) {
                            ((LocationServiceInterface) D()).updateDeviceOrientationRequest(new LocationRequestUpdate(2, null, pendingIntentHolder, null));
                        }
                        this.pendingIntentHolders.clear();
                    }
                    if (this.updatesEnabled) {
                        setMockMode(false, new MockModeResetCallback(this));
                    }
                } catch (Exception e) {
                    Log.e("LocationClientImpl", "Client disconnected before listeners could be cleaned up", e);
                }
            }
            super.g();
        }
    }

    @Override
    public final int j() {
        return 11717000;
    }

    @Override
    public final v3.d_2[] v() {
        return z1_2.j;
    }

    @Override
    public final boolean S() {
        return true;
    }


    // True when the connected service offers the feature in at least the given version.
    private final boolean isFeatureSupported(v3.d_2 feature) {
        v3.d_2[] l = l();
        if (l != null) {
            int length = l.length;
            v3.d_2 feature2 = null;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                v3.d_2 l2 = l[i];
                if (feature.g().equals(l2.g())) {
                    feature2 = l2;
                    break;
                }
                i++;
            }
            return feature2 != null && feature2.i() >= feature.i();
        }
        return false;
    }

    @Override
    protected final IInterface s(IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
        // An in-process service is used directly; otherwise calls go through a binder proxy.
        return queryLocalInterface instanceof LocationServiceInterface ?
                (LocationServiceInterface)queryLocalInterface : new LocationServiceProxy(iBinder);
    }

    @Override
    protected final String F() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    protected final Bundle A() {
        Bundle bundle = new Bundle();
        bundle.putString("client_name", this.clientName);
        return bundle;
    }

    @Override
    protected final String E() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    /**
     * Uses the service's native call when it is supported; otherwise it emulates the call with a
     * single location-updates request.
     */
    public final void getCurrentLocation(p4.h_2 currentLocationRequest, y4.a_2 cancellationToken, ServiceResultCallback resultListener) {
        com.google.android.gms.common.api.internal.c_2 holder;
        if (isFeatureSupported(z1_2.e)) {
            y3.k_2 cancelToken = ((LocationServiceInterface) D()).getCurrentLocation(currentLocationRequest, resultListener);
            if (cancellationToken != null) {
                // A cancellation token cancels the remote request through the returned handle.
                cancellationToken.b(new CancelTokenListener(cancelToken));
                return;
            }
            return;
        }
        // The reference is filled after the holder is built, so the cancel listener can reach it
        // later.
        AtomicReference atomicReference = new AtomicReference();
        ListenerHolderCancelListener cancelListener =
                new ListenerHolderCancelListener(this, atomicReference);
        Looper mainLooper = Looper.getMainLooper();
        CurrentLocationListener listener = new CurrentLocationListener(this, resultListener, cancelListener);
        holder = com.google.android.gms.common.api.internal.d_2.a(listener, LooperExecutors.forLooper(mainLooper), p4.r_2.class.getSimpleName());

        atomicReference.set(holder);
        if (cancellationToken != null) {
            cancellationToken.b(cancelListener);
        }
        LocationRequest locationRequest = LocationRequest.g();
        locationRequest.f0(currentLocationRequest.y());
        // Both intervals are set to 0 so that a fix is requested immediately.
        locationRequest.d0(0L);
        locationRequest.c0(0L);
        locationRequest.W(currentLocationRequest.g());
        LocationRequestInternal internalRequest = LocationRequestInternal.create(null, locationRequest);
        // Marks the request as a one-shot current-location request with a duration limit.
        internalRequest.forCurrentLocation = true;
        internalRequest.setDurationLimit(currentLocationRequest.x());
        requestLocationUpdates(internalRequest, holder, new CurrentLocationFusedCallback(this, resultListener));
    }

    /**
     * Services without this feature answer with a success status and the last known location
     * instead.
     */
    public final void getLocationAvailability(p4.q_2 request, ServiceResultCallback resultListener) {
        if (isFeatureSupported(z1_2.f)) {
            ((LocationServiceInterface) D()).getLocationAvailability(request, resultListener);
        } else {
            resultListener.onResult(Status.f, ((LocationServiceInterface) D()).getLastLocation());
        }
    }

    public final void flushLocations(PendingIntent callbackIntent) {
        y3.p_2.j(callbackIntent);
        ((LocationServiceInterface) D()).flushLocations(callbackIntent);
    }

    public final void removeGeofencesByIntent(PendingIntent pendingIntent, x3.c_2 callback) {
        y3.p_2.k(pendingIntent, "PendingIntent must be specified.");
        y3.p_2.k(callback, "ResultHolder not provided.");
        ResultHolderAdapter adapter = new ResultHolderAdapter(callback);
        ((LocationServiceInterface) D()).removeGeofencesByIntent(pendingIntent, adapter, y().getPackageName());
    }

    public final void removeGeofencesByIds(List geofenceRequestIds, x3.c_2 callback) {
        y3.p_2.b(geofenceRequestIds != null && !geofenceRequestIds.isEmpty(), "geofenceRequestIds can't be null nor empty.");
        y3.p_2.k(callback, "ResultHolder not provided.");
        String[] strArr = (String[]) geofenceRequestIds.toArray(new String[0]);
        ResultHolderAdapter adapter = new ResultHolderAdapter(callback);
        ((LocationServiceInterface) D()).removeGeofencesByIds(strArr, adapter, y().getPackageName());
    }

    public final void addGeofences(p4.p_2 geofencingRequest, PendingIntent pendingIntent, x3.c_2 callback) {
        y3.p_2.k(geofencingRequest, "geofencingRequest can't be null.");
        y3.p_2.k(pendingIntent, "PendingIntent must be specified.");
        y3.p_2.k(callback, "ResultHolder not provided.");
        ResultHolderAdapter adapter = new ResultHolderAdapter(callback);
        ((LocationServiceInterface) D()).addGeofences(geofencingRequest, pendingIntent, adapter);
    }

    /**
     * The tag is "PendingIntent@" followed by the intent's hash code; 25 is only the initial
     * capacity.
     */
    public final void requestLocationUpdatesWithIntent(LocationRequestInternal request, PendingIntent pendingIntent, FusedLocationCallback callback) {
        y();
        LocationServiceInterface service = (LocationServiceInterface) D();
        int hashCode = pendingIntent.hashCode();
        StringBuilder sb = new StringBuilder(25);
        sb.append("PendingIntent@");
        sb.append(hashCode);
        service.updateLocationRequest(new LocationRequestBuilder(1, request, null, null, pendingIntent, (IBinder) callback, sb.toString()));
    }

    public final void checkLocationSettings(p4.u_2 locationSettingsRequest, x3.c_2 callback, String str) {
        y3.p_2.b(locationSettingsRequest != null, "locationSettingsRequest can't be null nor empty.");
        y3.p_2.b(callback != null, "listener can't be null.");
        ListenerAdapter listener = new ListenerAdapter(callback);
        ((LocationServiceInterface) D()).checkLocationSettings(locationSettingsRequest, listener, null);
    }

    /**
     * Services without callback support are called first, and then the callback is told success
     * directly.
     */
    public final void setMockMode(boolean isMockMode, x3.e_2 callback) {
        if (isFeatureSupported(z1_2.g)) {
            ((LocationServiceInterface) D()).setMockModeWithCallback(isMockMode, callback);
        } else {
            ((LocationServiceInterface) D()).setMockMode(isMockMode);
            callback.c0(Status.f);
        }
        // Remembered so that disconnect resets mock mode only when it is on.
        this.updatesEnabled = isMockMode;
    }

    /**
     * Reuses one wrapper per listener key, so repeated requests update a single registration.
     */
    public final void requestLocationUpdates(LocationRequestInternal request, com.google.android.gms.common.api.internal.c_2 listenerHolder, FusedLocationCallback callback) {
        com.google.android.gms.common.api.internal.c_2.a_2 listenerKey = listenerHolder.b();
        // A holder whose listener was cleared has no key; the call is logged and dropped.
        if (listenerKey == null) {
            Log.e("LocationClientImpl", "requested location updates on dead listener", new RuntimeException());
            return;
        }
        y();
        synchronized (this) {
            ListenerHolder locationListenerHolder;
            synchronized (this.listenerHolders) {
                locationListenerHolder = (ListenerHolder) this.listenerHolders.get(listenerKey);
                if (locationListenerHolder == null) {
                    locationListenerHolder = new ListenerHolder(listenerHolder);
                    this.listenerHolders.put(listenerKey, locationListenerHolder);
                }
            }
            ((LocationServiceInterface) D()).updateLocationRequest(new LocationRequestBuilder(1, request, null, locationListenerHolder, null, (IBinder) callback, listenerKey.a()));
        }
    }

    public final void removeLocationUpdatesWithIntent(PendingIntent pendingIntent, FusedLocationCallback callback) {
        ((LocationServiceInterface) D()).updateLocationRequest(new LocationRequestBuilder(2, null, null, null, pendingIntent, (IBinder) callback, null));
    }

    /**
     * Does nothing when the key is not registered; otherwise it releases the holder and
     * unregisters it remotely.
     */
    public final void removeLocationUpdatesByKey(com.google.android.gms.common.api.internal.c_2.a_2 listenerKey, FusedLocationCallback callback) {
        y3.p_2.k(listenerKey, "Invalid null listener key");
        synchronized (this.listenerHolders) {
            ListenerHolder listenerHolder = (ListenerHolder) this.listenerHolders.remove(listenerKey);
            if (listenerHolder != null) {
                listenerHolder.release();
                ((LocationServiceInterface) D()).updateLocationRequest(LocationRequestBuilder.forHolderRemoval(listenerHolder, callback));
            }
        }
    }
}
