/*
 * Assigns the given presenter straight to the fragment's presenter field.
 */
package app.callbacks;

public final class FormPresenterSetter {

    public static void setPresenter(EditLocationFragment object, LocationEditPresenter presenter) {
        object.presenter = presenter;
    }
}
