/*
 * Returns the GeocoderHelper the factory creates from the given Context, throwing
 * NullPointerException if that result is null.
 */
package app.map;

import android.content.Context;

import dagger.internal.Preconditions;

public final class MapViewProvider {
    public static GeocoderHelper provideMapView(LocationPresenterFactory locationPresenterFactory, Context context) {
        return Preconditions.checkNotNullFromProvides(locationPresenterFactory.createGeocoderManager(context));
    }
}
