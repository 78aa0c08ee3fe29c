package app.map;

import app.access.ErrorHandler;
import app.core.LocationTracker;
import k8.b_2;
import m9.a_2;

/**
 * Provider holder that builds LocationPresenter from its three dependencies.
 */
public final class MapPresenterProviderFactory implements a_2 {
    public static LocationPresenter provideLocationPresenter(
            LocationPresenterFactory locationPresenterFactory,
            ErrorHandler errorHandler,
            LocationTracker locationTracker,
            GeocoderHelper geocoderHelper) {

        // Requires the GeocoderHelper from provideMapView to be built first.
        return b_2.c(locationPresenterFactory.createPresenter(errorHandler, locationTracker, geocoderHelper));
    }
}
