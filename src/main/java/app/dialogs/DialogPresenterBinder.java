/*
 * Injection helper that assigns a BacklogPresenter to a BacklogDateFragment's presenter field.
 */
package app.dialogs;

public final class DialogPresenterBinder {
    public static void bindPresenter(BacklogDateFragment instance, BacklogPresenter presenter) {
        instance.presenter = presenter;
    }
}
