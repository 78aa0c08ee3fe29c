package location.client;

import com.google.android.gms.location.FusedLocationProviderApi;

/**
 * Implements FusedLocationProviderApi and adds no members of its own.
 */
public final class NoOpCallbacks implements FusedLocationProviderApi {
}
