package app.crm.search;

import app.access.ErrorHandler;

public final class SearchEpicPresenterFactory implements m9.a_2 {

    public static SearchPresenter2 provide(SearchPresenterFactory factory,
                                           ErrorHandler errorHandler) {
        // The created presenter is passed through k8.b_2.c before it is returned.
        return k8.b_2.c(factory.createPresenter(errorHandler));
    }
}
