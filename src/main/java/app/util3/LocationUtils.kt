/*
 * Asks the fused location provider for one high-accuracy fix and hands the result to a callback,
 * which gets null whenever no location comes back. Without fine-location permission the callback
 * runs at once with null and no request is made. Otherwise the task's success, cancel or failure
 * listener later forwards to the callback through a private helper, and a failure's exception is
 * not passed on.
 */
package app.util3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource

object LocationUtils {

    fun getLastLocation(context: Context, locationResult: (Location?) -> Unit) {
        val fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(context)
        val cancellationTokenSource = CancellationTokenSource()

        // The permission check comes before any request, so a denied permission never reaches
        // getCurrentLocation.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return locationResult(null)
        }

        fusedLocationClient
            .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token)
            .addOnSuccessListener {
                // A successful task can still hold a null Location, and it is forwarded as is.
                notifyLocation(locationResult, it)
            }.addOnCanceledListener {
                notifyNoLocation(locationResult)
            }.addOnFailureListener {
                notifyLocationError(locationResult, it)
            }
    }


    private fun notifyLocation(locationResult: (Location?) -> Unit, location: Location?) {
        locationResult(location)
    }

    private fun notifyNoLocation(locationResult: (Location?) -> Unit) {
        locationResult(null)
    }

    private fun notifyLocationError(locationResult: (Location?) -> Unit, exception: Exception) {
        locationResult(null)
    }
}
