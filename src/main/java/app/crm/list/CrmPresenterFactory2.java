package app.crm.list;

import m9.a_2;

import crm2.CrmItemsProvider;

import app.access.ErrorHandler;

import k8.b_2;

public final class CrmPresenterFactory2 implements a_2{

  /**
   * The presenter from presenterFactory is passed through b_2.c, and that result is returned.
   */
  public static CrmSelectPresenter createPresenter(CrmPresenterFactory presenterFactory , CrmItemsProvider crmItemsProvider, ErrorHandler errorHandler) {
      return b_2.c(presenterFactory.createPresenter(crmItemsProvider, errorHandler));
  }
}
