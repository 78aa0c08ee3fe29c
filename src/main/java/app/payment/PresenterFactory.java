/*
 * Wires the payment-details fragment's presenter field into the view framework. One binding is
 * reported; the framework asks it to create a presenter from the fragment when needed, then
 * assigns that presenter into the fragment's field.
 */
package app.payment;

import java.util.ArrayList;
import java.util.List;
import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PresenterFactory extends PresenterBinder<PaymentDetailsFragment> {
  @Override public List<PresenterField<? super PaymentDetailsFragment>> getPresenterFields() {
    List<PresenterField<? super PaymentDetailsFragment>> presenterFieldBindingList = new ArrayList(1);
    presenterFieldBindingList.add(new PresenterBinding());
    return presenterFieldBindingList;
  }

  /**
   * Binder class for field presenter
   */
  public class PresenterBinding extends PresenterField<PaymentDetailsFragment> {
    public PresenterBinding() {
      super("presenter", null, PaymentDetailsPresenter.class);
    }

    @Override
    public void bind(PaymentDetailsFragment target, MvpPresenter presenter) {
      // This cast throws ClassCastException for any presenter that is not a
      // PaymentDetailsPresenter.
      target.presenter = (PaymentDetailsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(PaymentDetailsFragment target) {
      return target.providePresenter();
    }
  }
}
