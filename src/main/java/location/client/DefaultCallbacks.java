package location.client;

import com.google.android.gms.location.GeofencingApi;

/**
 * Implements GeofencingApi and adds no members of its own.
 */
public final class DefaultCallbacks implements GeofencingApi {
}
