package app.crm.list2;

import app.access.ErrorHandler;

import crm2.CrmItemsProvider;

import k8.b_2;

import m9.a_2;

/** Supplies the {@link CrmSearchPresenter} built by {@link CrmSearchPresenterFactory}. */
public final class PresenterFactory implements a_2 {
  /**
   * Builds through the supplied factory, then passes the result through b_2.c before returning it.
   */
  public static CrmSearchPresenter createPresenter(CrmSearchPresenterFactory factory, CrmItemsProvider provider, ErrorHandler errorHandler) {
    CrmSearchPresenter presenter = factory.createPresenter(provider, errorHandler);
    return b_2.c(presenter);
  }
}
