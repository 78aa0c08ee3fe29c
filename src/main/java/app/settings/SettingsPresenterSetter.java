/*
 * Assigns the given presenter straight to the fragment's presenter field.
 */
package app.settings;

public final class SettingsPresenterSetter {

    public static void setPresenter(FinishWorkFragment object, FinishWorkPresenter presenter) {
        object.presenter = presenter;
    }
}
