/*
 * Assigns the given presenter straight to the fragment's presenter field.
 */
package app.currenttask;

public final class PlaceholderInjector {

    public static void setPresenter(CurrentTaskFragment object, CurrentTaskPresenter presenter) {
        object.presenter = presenter;
    }

}
