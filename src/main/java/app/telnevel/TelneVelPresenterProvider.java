/*
 * Asks SearchPresenterFactory for a SearchPresenter built from the CRM item provider and error
 * handler. Dagger's check throws NullPointerException if the factory returns null.
 */
package app.telnevel;

import app.access.ErrorHandler;
import crm2.CrmItemsProvider;
import dagger.internal.Preconditions;

public final class TelneVelPresenterProvider {

    public static SearchPresenter providePresenter(
            SearchPresenterFactory presenterFactory,
            CrmItemsProvider crmItemsProvider,
            ErrorHandler errorHandler) {
        return Preconditions.checkNotNullFromProvides(presenterFactory.createPresenter(crmItemsProvider, errorHandler));
    }
}
