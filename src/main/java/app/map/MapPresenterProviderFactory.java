/*
 * Creates the LocationPresenter through the factory from the error handler, location tracker and
 * geocoder helper, throwing NullPointerException when the factory returns null.
 */
package app.map;

import app.access.ErrorHandler;
import app.core.LocationTracker;
import dagger.internal.Preconditions;

public final class MapPresenterProviderFactory {
    public static LocationPresenter provideLocationPresenter(
            LocationPresenterFactory locationPresenterFactory,
            ErrorHandler errorHandler,
            LocationTracker locationTracker,
            GeocoderHelper geocoderHelper) {

        return Preconditions.checkNotNullFromProvides(locationPresenterFactory.createPresenter(errorHandler, locationTracker, geocoderHelper));
    }
}
