/*
 * Assigns the supplied SearchPresenter directly to the SearchFragment's presenter field.
 */
package app.telnevel;

public final class TelneVelInjector {

    public static void injectPresenter(SearchFragment fragment, SearchPresenter presenter) {
        fragment.presenter = presenter;
    }
}
