/*
 * Stores the given CreateRemarkPresenter directly in the fragment's presenter field.
 */
package app.remark.create;

public final class CreateRemarkFragmentInjector {
    public static void setPresenter(CreateRemarkFragment fragment, CreateRemarkPresenter presenter) {
        fragment.presenter = presenter;
    }
}
