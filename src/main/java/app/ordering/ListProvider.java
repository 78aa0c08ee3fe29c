package app.ordering;

import app.access.ErrorHandler;
import app.payment.invoice.OrderDraft;
import invoice.usecase.CatalogListUseCase;

public final class ListProvider implements m9.a_2 {
    public static OrderingCatalogPresenter provide(OrderingCatalogPresenterFactory presenterFactory, ErrorHandler errorHandler, CatalogListUseCase catalogListUseCase, OrderDraft orderDraft) {
        // Builds the presenter through the factory and passes it through k8.b_2.c before returning
        // it.
        return k8.b_2.c(presenterFactory.create(errorHandler, catalogListUseCase, orderDraft));
    }
}
