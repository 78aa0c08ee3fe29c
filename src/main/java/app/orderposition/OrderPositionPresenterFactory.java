package app.orderposition;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import p1.a_2;

/**
 * Binds the presenter field of OrderDetailsFragment. The list holds exactly one binding, so its
 * capacity is one.
 */
public class OrderPositionPresenterFactory
    extends o1.k_2<OrderDetailsFragment>
{
    @Override
    public List<a_2<OrderDetailsFragment>> a() {
        List<a_2<OrderDetailsFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends a_2<OrderDetailsFragment> {
        public PresenterBinding() {
            // The tag "presenter" names the fragment field this binding sets. The presenter type
            // is OrderDetailsPresenter.
            super("presenter", null, OrderDetailsPresenter.class);
        }

        @Override
        public void a( OrderDetailsFragment target, g_2 presenter) {
            target.presenter = (OrderDetailsPresenter) presenter;
        }

        @Override
        public g_2<?> d( OrderDetailsFragment target) {
            return target.requirePresenter();
        }
    }
}
