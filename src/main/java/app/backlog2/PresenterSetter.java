/*
 * Injects a presenter by assigning it straight to the fragment's presenter field.
 */
package app.backlog2;

public final class PresenterSetter {

    public static void setPresenter(BacklogDetailFragment instance, BacklogDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
