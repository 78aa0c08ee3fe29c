/*
 * Assigns a given presenter straight into the fragment's presenter field, outside Moxy's binding
 * path.
 */
package app.comments2;

public final class PresenterSetter {

    public static void setPresenter(CreateCommentFragment target, CreateCommentPresenter presenter) {
        target.presenter = presenter;
    }
}
