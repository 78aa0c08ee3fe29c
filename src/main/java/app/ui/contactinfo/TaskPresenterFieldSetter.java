/*
 * Writes a given ContactInfoPresenter directly into ContactInfoFragment's presenter field.
 */
package app.ui.contactinfo;

public final class TaskPresenterFieldSetter {

    public static void setPresenter(ContactInfoFragment target, ContactInfoPresenter presenter) {
        target.presenter = presenter;
    }
}
