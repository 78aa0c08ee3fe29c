/*
 * Assigns the given LocationPresenter directly into the fragment's presenter field.
 */
package app.map;

public final class MapPresenterBinder {
    public static void setPresenter(LocationPickerFragment target, LocationPresenter presenter) {
        target.presenter = presenter;
    }
}
