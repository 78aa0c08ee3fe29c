/*
 * Sets the fragment's presenter field directly to the given CreateOrderPresenter.
 */
package app.payment.invoice;

public final class PaymentPresenterInjector {
    public static void setPresenter(final CreateOrderFragment object, final CreateOrderPresenter presenter) {
        object.presenter = presenter;
    }
}
