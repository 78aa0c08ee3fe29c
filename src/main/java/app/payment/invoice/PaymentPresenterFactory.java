/*
 * Binds CreateOrderFragment to its presenter for Moxy. The single PresenterBinding asks the
 * fragment's createOrderPresenter for a new instance, and bind writes whatever instance Moxy
 * supplies into the fragment's presenter field.
 */
package app.payment.invoice;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PaymentPresenterFactory extends PresenterBinder<CreateOrderFragment> {
    @Override
    public List<PresenterField<? super CreateOrderFragment>> getPresenterFields() {
        final List<PresenterField<? super CreateOrderFragment>> presenterBinders = new ArrayList<>(1);
        presenterBinders.add(new PresenterBinding());
        return presenterBinders;
    }

    public class PresenterBinding extends PresenterField<CreateOrderFragment> {

        public PresenterBinding() {
            super("presenter", null, CreateOrderPresenter.class);
        }

        @Override
        public void bind(CreateOrderFragment target, final MvpPresenter presenter) {
            // Casting to CreateOrderPresenter throws ClassCastException if a presenter of another
            // type is supplied for this field.
            target.presenter = (CreateOrderPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CreateOrderFragment object) {
            return object.createOrderPresenter();
        }
    }
}
