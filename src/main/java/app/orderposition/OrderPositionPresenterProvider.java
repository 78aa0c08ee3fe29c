package app.orderposition;

import app.access.ErrorHandler;
import invoice.usecase.AccountOrderUseCase;
import k8.b_2;
import m9.a_2;

public final class OrderPositionPresenterProvider 
    implements a_2
{
    /**
     * Builds the presenter through the factory. The result of create goes through b_2.c before it
     * is returned.
     */
    public static OrderDetailsPresenter providePresenter(OrderDetailsFactory orderDetailsFactory, ErrorHandler errorHandler, AccountOrderUseCase accountOrderUseCase) {
        OrderDetailsPresenter result = b_2.c(orderDetailsFactory.create(errorHandler, accountOrderUseCase));
        return result;
    }
}
