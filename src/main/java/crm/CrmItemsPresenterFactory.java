package crm;

import di.ProviderModule;

import crm2.CrmItemsProvider;

import app.access.ErrorHandler;

import internal.Lazies;

public final class CrmItemsPresenterFactory implements ProviderModule {

    /**
     * Builds the presenter through the factory and rejects a null result from it.
     */
    public static CrmPresenter createPresenter(CrmPresenterFactory factory, CrmItemsProvider provider, ErrorHandler errorHandler) {
        return Lazies.checkNotNull(factory.createPresenter(provider, errorHandler));
    }
}
