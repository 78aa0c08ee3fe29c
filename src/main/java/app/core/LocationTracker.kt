/*
 * Passes a nullable-location callback straight to the fused location source's last-location fetch.
 */
package app.core

import android.location.Location
import app.di.context.FusedLocationSource

class LocationTracker(
    private val fusedLocationManager: FusedLocationSource
) {

    fun subscribeToLocation(locationListener: ((Location?) -> Unit)) {
        fusedLocationManager.fetchLastLocation(locationListener)
    }

}
