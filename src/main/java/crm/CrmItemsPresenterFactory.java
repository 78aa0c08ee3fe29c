/*
 * Delegates presenter creation to CrmPresenterFactory with the provider and error handler.
 * Dagger's Preconditions rejects a null result by throwing.
 */
package crm;


import crm2.CrmItemsProvider;

import app.access.ErrorHandler;

import dagger.internal.Preconditions;

public final class CrmItemsPresenterFactory {

    public static CrmPresenter createPresenter(CrmPresenterFactory factory, CrmItemsProvider provider, ErrorHandler errorHandler) {
        return Preconditions.checkNotNullFromProvides(factory.createPresenter(provider, errorHandler));
    }
}
