/*
 * Returns a new ElectronicInvoiceView as the view state each time the framework asks.
 */
package app.payment;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ElectronicInvoiceModule extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ElectronicInvoiceView();
  }
}
