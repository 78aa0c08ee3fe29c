package app.comments2;

import app.access.ErrorHandler;
import app.comments3.CommentPoster;
import k8.b_2;

public final class PresenterProvider implements m9.a_2 {

    /**
     * Hands both arguments to the factory unchanged; the result goes through b_2.c before being
     * returned.
     */
    public static CreateCommentPresenter providePresenter(CreateCommentPresenterFactory presenterFactory, ErrorHandler errorHandler, CommentPoster commentPoster) {
        return b_2.c(presenterFactory.createPresenter(errorHandler, commentPoster));
    }
}
