package app.map;

import android.content.Context;

import k8.b_2;
import m9.a_2;

/**
 * Provider holder that builds the GeocoderHelper from a Context.
 */
public final class MapViewProvider implements a_2 {
    public static GeocoderHelper provideMapView(LocationPresenterFactory locationPresenterFactory, Context context) {
        // The Context is handed on to createGeocoderManager unchanged.
        return b_2.c(locationPresenterFactory.createGeocoderManager(context));
    }
}
