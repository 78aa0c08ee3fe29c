package location.client;

import com.google.android.gms.location.ActivityRecognitionApi;

/**
 * Implements ActivityRecognitionApi and adds no members of its own.
 */
public final class EmptyCallbacks implements ActivityRecognitionApi {
}
