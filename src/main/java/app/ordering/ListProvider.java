/*
 * Builds the catalog presenter by handing the error handler, catalog use case and order draft to
 * the factory, and throws NullPointerException if the factory returns null.
 */
package app.ordering;

import app.access.ErrorHandler;
import app.payment.invoice.OrderDraft;
import invoice.usecase.CatalogListUseCase;
import dagger.internal.Preconditions;

public final class ListProvider {
    public static OrderingCatalogPresenter provide(OrderingCatalogPresenterFactory presenterFactory, ErrorHandler errorHandler, CatalogListUseCase catalogListUseCase, OrderDraft orderDraft) {
        return Preconditions.checkNotNullFromProvides(presenterFactory.create(errorHandler, catalogListUseCase, orderDraft));
    }
}
