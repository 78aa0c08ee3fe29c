/*
 * Obtains a CreateOrderPresenter from the module using the error handler, use case and order
 * draft. Dagger's check throws NullPointerException when the module returns null.
 */
package app.payment.invoice;

import app.access.ErrorHandler;

import dagger.internal.Preconditions;
import invoice.usecase.CreateOrderUseCase;

public final class PresenterProvider {
   public static CreateOrderPresenter create(CreateOrderModule module, ErrorHandler errorHandler, CreateOrderUseCase createOrderUseCase, OrderDraft orderDraft) {
        return Preconditions.checkNotNullFromProvides(module.provideCreateOrderPresenter(errorHandler , createOrderUseCase , orderDraft));
    }
}
