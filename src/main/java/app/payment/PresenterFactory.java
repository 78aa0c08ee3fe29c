package app.payment;

import java.util.ArrayList;
import java.util.List;

public class PresenterFactory extends o1.k_2<PaymentDetailsFragment> {
  @Override public List<p1.a_2<PaymentDetailsFragment>> a() {
    // The list is sized for one entry because this fragment has a single bound presenter field.
    List<p1.a_2<PaymentDetailsFragment>> presenterFieldBindingList = new ArrayList(1);
    presenterFieldBindingList.add(new PresenterBinding());
    return presenterFieldBindingList;
  }

  /**
   * Binder class for field presenter
   */
  public class PresenterBinding extends p1.a_2<PaymentDetailsFragment> {
    public PresenterBinding() {
      // The tag must match the field name assigned in the method below; no tag is passed.
      super("presenter", null, PaymentDetailsPresenter.class);
    }

    @Override
    public void a(PaymentDetailsFragment target, o1.g_2 presenter) {
      // The cast fails at runtime if any presenter other than a PaymentDetailsPresenter is
      // supplied.
      target.presenter = (PaymentDetailsPresenter) presenter;
    }

    @Override
    public o1.g_2<?> d(PaymentDetailsFragment target) {
      // The fragment supplies its own presenter instance instead of one built here.
      return target.getPresenterInstance();
    }
  }
}
