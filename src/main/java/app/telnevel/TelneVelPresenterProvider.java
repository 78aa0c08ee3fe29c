package app.telnevel;

import app.access.ErrorHandler;
import crm2.CrmItemsProvider;
import k8.b_2;
import m9.a_2;

public final class TelneVelPresenterProvider implements a_2 {

    public static SearchPresenter providePresenter(
            SearchPresenterFactory presenterFactory,
            CrmItemsProvider crmItemsProvider,
            ErrorHandler errorHandler) {
        // The factory receives both dependencies; the result passes through b_2.c before return.
        return b_2.c(presenterFactory.createPresenter(crmItemsProvider, errorHandler));
    }
}
