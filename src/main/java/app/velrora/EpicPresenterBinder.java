/*
 * Injects a presenter by assigning it straight to the fragment's epicDescriptionPresenter field.
 */
package app.velrora;

public final class EpicPresenterBinder {
    public static void setPresenter(EpicDescriptionFragment target, EpicDescriptionPresenter presenter) {
        target.epicDescriptionPresenter = presenter;
    }
}
