package app.ordering;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter fields of OrderingCatalogFragment that the base class binds.
 */
public class ListPresenters extends o1.k_2<OrderingCatalogFragment> {

    @Override
    public List<p1.a_2<OrderingCatalogFragment>> a() {
        // Capacity 1 matches the single binding added below.
        List<p1.a_2<OrderingCatalogFragment>> list = new ArrayList<>(1);
        list.add(new ListPresenterBinding());
        return list;
    }

    public class ListPresenterBinding extends p1.a_2<OrderingCatalogFragment> {

        public ListPresenterBinding() {
            // The tag "presenter" names the binding, and the null argument is passed through
            // unchanged.
            super("presenter", null, OrderingCatalogPresenter.class);
        }

        @Override
        public void a(OrderingCatalogFragment target, o1.g_2 presenter) {
            // The cast relies on the instance matching OrderingCatalogPresenter.class.
            target.presenter = (OrderingCatalogPresenter) presenter;
        }

        @Override
        public o1.g_2<?> d(OrderingCatalogFragment target) {
            // The presenter instance comes from the fragment's own accessor.
            return target.presenterAccessor();
        }
    }
}
