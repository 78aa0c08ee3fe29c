/*
 * Builds a BacklogPresenter through BacklogPresenterFactory; Dagger's check throws
 * NullPointerException when the factory returns null.
 */
package app.dialogs;

import app.access.ErrorHandler;
import dagger.internal.Preconditions;

public final class DialogPresenterFactory {
    public static BacklogPresenter create(BacklogPresenterFactory factory, ErrorHandler errorHandler){
        return Preconditions.checkNotNullFromProvides(factory.createPresenter(errorHandler));
    }
}
