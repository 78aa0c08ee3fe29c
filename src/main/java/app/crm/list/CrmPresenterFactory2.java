/*
 * Static provider that asks the given CrmPresenterFactory for a presenter and, through Dagger's
 * Preconditions, throws rather than passing on a null result.
 */
package app.crm.list;


import crm2.CrmItemsProvider;

import app.access.ErrorHandler;

import dagger.internal.Preconditions;

public final class CrmPresenterFactory2 {

  public static CrmSelectPresenter createPresenter(CrmPresenterFactory presenterFactory , CrmItemsProvider crmItemsProvider, ErrorHandler errorHandler) {
      return Preconditions.checkNotNullFromProvides(presenterFactory.createPresenter(crmItemsProvider, errorHandler));
  }
}
