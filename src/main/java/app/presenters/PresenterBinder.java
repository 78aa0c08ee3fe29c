/*
 * Injection helper that assigns a GpsPresenter to a GpsServiceFragment's presenter field.
 */
package app.presenters;

import app.gps2.GpsPresenter;

/**
 * Внедряет презентер во фрагмент.
 */
public final class PresenterBinder {
    public static void bindPresenter(GpsServiceFragment instance, GpsPresenter presenter) {
        instance.presenter = presenter;
    }
}
