/*
 * Tells Moxy how to obtain and inject the order details presenter. getPresenterFields returns one
 * binding. Its providePresenter asks the fragment to build the presenter, and its bind stores the
 * presenter back in the fragment's presenter field.
 */
package app.orderposition;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OrderPositionPresenterFactory
    extends PresenterBinder<OrderDetailsFragment>
{
    @Override
    public List<PresenterField<? super OrderDetailsFragment>> getPresenterFields() {
        List<PresenterField<? super OrderDetailsFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends PresenterField<OrderDetailsFragment> {
        public PresenterBinding() {
            // The tag string is the name of the fragment field that bind writes.
            super("presenter", null, OrderDetailsPresenter.class);
        }

        @Override
        public void bind( OrderDetailsFragment target, MvpPresenter presenter) {
            target.presenter = (OrderDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter( OrderDetailsFragment target) {
            return target.providePresenter();
        }
    }
}
