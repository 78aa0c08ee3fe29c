/*
 * Builds a CrmSearchPresenter by passing the items provider and error handler to the given
 * factory, then rejects a null result through Dagger's Preconditions, so callers never get null.
 */
package app.crm.list2;

import app.access.ErrorHandler;

import crm2.CrmItemsProvider;

import dagger.internal.Preconditions;


/** Supplies the {@link CrmSearchPresenter} built by {@link CrmSearchPresenterFactory}. */
public final class PresenterFactory {
  public static CrmSearchPresenter createPresenter(CrmSearchPresenterFactory factory, CrmItemsProvider provider, ErrorHandler errorHandler) {
    CrmSearchPresenter presenter = factory.createPresenter(provider, errorHandler);
    return Preconditions.checkNotNullFromProvides(presenter);
  }
}
