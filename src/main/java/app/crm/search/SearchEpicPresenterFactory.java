/*
 * Builds the SearchPresenter2 from SearchPresenterFactory with the given ErrorHandler. Dagger's
 * check throws if the factory returns null.
 */
package app.crm.search;

import app.access.ErrorHandler;
import dagger.internal.Preconditions;

public final class SearchEpicPresenterFactory {

    public static SearchPresenter2 provide(SearchPresenterFactory factory,
                                           ErrorHandler errorHandler) {
        return Preconditions.checkNotNullFromProvides(factory.createPresenter(errorHandler));
    }
}
