package app.map

import android.content.Context
import app.access.ErrorHandler
import app.command.CommandSender
import app.core.LocationTracker

/**
 * Holds the router and the location to show, so callers supply only the per-screen dependencies.
 */
class LocationPresenterFactory(
    private val router: CommandSender,
    private val locationInfo: LocationInfo
) {

    fun createGeocoderManager(context: Context): GeocoderHelper {
        return GeocoderHelper(context)
    }

    /**
     * The presenter shares this factory's router and LocationInfo instance.
     */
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
