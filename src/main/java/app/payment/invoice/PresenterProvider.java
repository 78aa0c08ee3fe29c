package app.payment.invoice;

import app.access.ErrorHandler;

import checks.Lazies;
import invoice.usecase.CreateOrderUseCase;
import providers.ProviderModule;

public final class PresenterProvider implements ProviderModule {
   /**
    * All three dependencies go to the module unchanged, and a missing presenter is rejected by
    * Lazies.requireProvided.
    */
   public static CreateOrderPresenter create(CreateOrderModule module, ErrorHandler errorHandler, CreateOrderUseCase createOrderUseCase, OrderDraft orderDraft) {
        return Lazies.requireProvided(module.provideCreateOrderPresenter(errorHandler , createOrderUseCase , orderDraft));
    }
}
