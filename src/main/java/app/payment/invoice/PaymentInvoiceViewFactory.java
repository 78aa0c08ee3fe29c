/*
 * Tells Moxy how to build the view state for the invoice screen: every getViewState call returns a
 * fresh InvoiceViewProxy.
 */
package app.payment.invoice;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class PaymentInvoiceViewFactory extends ViewStateProvider {
    public PaymentInvoiceViewFactory() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new InvoiceViewProxy();
    }
}
