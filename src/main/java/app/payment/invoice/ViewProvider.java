/*
 * A Dagger Factory for the order draft: get delegates to the static provideView on each call. That
 * method asks the module again and rejects a null result with NullPointerException, and this class
 * keeps no cached instance.
 */
package app.payment.invoice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ViewProvider implements Factory {
    private final CreateOrderModule module;

    public ViewProvider(CreateOrderModule module) {
        this.module = module;
    }

    public static ViewProvider create(CreateOrderModule module) {
        return new ViewProvider(module);
    }

    public static OrderDraft provideView(CreateOrderModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideOrderDraft());
    }
    @Override
    public OrderDraft get() {
        return provideView(module);
    }
}
