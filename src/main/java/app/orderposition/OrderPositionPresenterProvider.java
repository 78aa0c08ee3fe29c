/*
 * Builds the order details presenter through its factory from the error handler and the order use
 * case.
 */
package app.orderposition;

import app.access.ErrorHandler;
import invoice.usecase.AccountOrderUseCase;
import dagger.internal.Preconditions;

public final class OrderPositionPresenterProvider {
    public static OrderDetailsPresenter providePresenter(OrderDetailsFactory orderDetailsFactory, ErrorHandler errorHandler, AccountOrderUseCase accountOrderUseCase) {
        // Dagger's check throws NullPointerException if the factory returns null.
        OrderDetailsPresenter result = Preconditions.checkNotNullFromProvides(orderDetailsFactory.create(errorHandler, accountOrderUseCase));
        return result;
    }
}
