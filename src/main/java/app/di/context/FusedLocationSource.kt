package app.di.context

import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Wraps the fused location provider client and reads the last known location of the device.
 */
class FusedLocationSource(context: Context) {
    /**
     * Lazy, so the client is only created on the first location request.
     */
    private val client by lazy(LocationClientInitializer(context))

    /**
     * Emits the last known location as [Coordinates], falling back to empty coordinates
     * on failure or after a one-second timeout.
     */
    fun singleLocation(): Single<Coordinates> {
        return Single.create<Coordinates>(this::emitCurrentLocation)
                .timeout(1, TimeUnit.SECONDS)
                .onErrorReturn(this::toFallbackCoordinates)
                .observeOn(Schedulers.io())
    }



    /**
     * The listener gets null both when no location is cached and when the lookup fails, so callers
     * cannot tell these apart.
     */
    fun fetchLastLocation(locationListener: (Location?) -> Unit) {
        client.lastLocation
                .addOnSuccessListener { location -> notifyListener(locationListener, location) }
                .addOnFailureListener { exception -> notifyListenerError(locationListener, exception) }
    }

    /**
     * Requests the last known location from the client
     * and forwards the result or the failure to [emitter]
     */
    private fun emitCurrentLocation(emitter: SingleEmitter<Coordinates>) {
        client.lastLocation
                .addOnSuccessListener { location -> onLocationEmitted(emitter, location) }
                .addOnFailureListener { exception -> onLocationError(emitter, exception) }
    }

    private fun onLocationEmitted(emitter: SingleEmitter<Coordinates>, location: Location?) {
        // A successful lookup can still return null when the device has no cached location; this
        // becomes empty coordinates, not an error.
        when (location) {
            null -> emitter.onSuccess(Coordinates())
            else -> emitter.onSuccess(Coordinates(location.latitude, location.longitude))
        }
    }

    /**
     * Passed on as an error so the fallback in singleLocation turns it into empty coordinates.
     */
    private fun onLocationError(emitter: SingleEmitter<Coordinates>, exception: Exception) =
        emitter.onError(exception)

    private fun toFallbackCoordinates(throwable: Throwable) = Coordinates()

    private fun notifyListener(locationListener: (Location?) -> Unit, location: Location?) {
        locationListener(location)
    }

    private fun notifyListenerError(locationListener: (Location?) -> Unit, exception: Exception) {
        // Failures are reported to the listener as a missing location
        locationListener(null)
    }

    /**
     * Keeps the context until the lazy delegate first calls invoke.
     */
    private class LocationClientInitializer(private val context: Context) : () -> FusedLocationProviderClient {
        override fun invoke(): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    }
}
