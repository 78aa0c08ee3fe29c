/*
 * Supplies the create-comment presenter by handing the error handler and poster to the factory;
 * Dagger's checkNotNullFromProvides throws NullPointerException if the factory returns null.
 */
package app.comments2;

import app.access.ErrorHandler;
import app.comments3.CommentPoster;
import dagger.internal.Preconditions;

public final class PresenterProvider {

    public static CreateCommentPresenter providePresenter(CreateCommentPresenterFactory presenterFactory, ErrorHandler errorHandler, CommentPoster commentPoster) {
        return Preconditions.checkNotNullFromProvides(presenterFactory.createPresenter(errorHandler, commentPoster));
    }
}
