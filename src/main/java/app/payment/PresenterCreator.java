/*
 * Builds the payment-details presenter through the factory from three collaborators, in order;
 * checkNotNullFromProvides throws NullPointerException if the factory returns null.
 */
package app.payment;

import app.access.ErrorHandler;

import app.task.ui.TaskAttributesSelection;

import app.payment.invoice.OrderDraft;

import dagger.internal.Preconditions;

public final class PresenterCreator {
  public static PaymentDetailsPresenter createPresenter(PaymentDetailsFactory factory,
      ErrorHandler arg1, OrderDraft arg2, TaskAttributesSelection arg3) {
    return Preconditions.checkNotNullFromProvides(factory.createPresenter(arg1, arg2, arg3));
  }
}
