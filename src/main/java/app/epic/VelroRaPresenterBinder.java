/*
 * Assigns the given EpicPresenter straight into the fragment's velroRaPresenter field.
 */
package app.epic;

public final class VelroRaPresenterBinder {
    public static void setPresenter(VelroRaFragment target, EpicPresenter presenter) {
        target.velroRaPresenter = presenter;
    }
}
