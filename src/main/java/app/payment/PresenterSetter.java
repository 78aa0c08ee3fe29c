/*
 * Sets an already built presenter directly on the payment-details fragment.
 */
package app.payment;

public final class PresenterSetter {
  public static void setPresenter(PaymentDetailsFragment target, PaymentDetailsPresenter arg) {
    target.presenter = arg;
  }
}
