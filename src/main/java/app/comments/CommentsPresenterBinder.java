/*
 * Puts the given presenter straight into the comments fragment's presenter field.
 */
package app.comments;

public final class CommentsPresenterBinder {

    public static void bindPresenter(CommentsFragment target, CommentsPresenter presenter) {
        target.presenter = presenter;
    }
}
