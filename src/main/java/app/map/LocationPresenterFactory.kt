/*
 * Dagger module for the location picker. The router and the starting LocationInfo are supplied
 * when the module is constructed. The geocoder and location tracker are built from the graph's
 * Context and FusedLocationSource, then all of them are passed into LocationPresenter.
 */
package app.map

import android.content.Context
import app.access.ErrorHandler
import app.command.CommandSender
import app.core.LocationTracker
import app.di.context.FusedLocationSource
import dagger.Module
import dagger.Provides

@Module
class LocationPresenterFactory(
    private val router: CommandSender,
    private val locationInfo: LocationInfo
) {

    @Provides
    fun createGeocoderManager(context: Context): GeocoderHelper {
        return GeocoderHelper(context)
    }

    /** The device location source the presenter asks for the current position. */
    @Provides
    fun createLocationTracker(fusedLocationManager: FusedLocationSource) = LocationTracker(fusedLocationManager)

    @Provides
    fun createPresenter(
        errorHandler: ErrorHandler,
        mapsInteractor: LocationTracker,
        geocoderManager: GeocoderHelper
    ): LocationPresenter {
        return LocationPresenter(
            router, errorHandler, mapsInteractor, locationInfo, geocoderManager
        )
    }
}
