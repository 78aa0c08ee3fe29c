/*
 * Assigns the given presenter straight to the fragment's presenter field.
 */
package app.backlog4;

public final class PresenterInjector {

    public static void setPresenter(BacklogListFragment object, BacklogListPresenter presenter) {
        object.presenter = presenter;
    }

}
