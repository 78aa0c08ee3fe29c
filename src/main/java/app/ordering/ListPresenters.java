/*
 * Tells Moxy how to fill the ordering catalog fragment's single presenter field.
 * getPresenterFields returns a one-element list whose binding gets a presenter from the fragment's
 * own providePresenter. When handed a presenter back, the binding casts it to
 * OrderingCatalogPresenter and stores it in the fragment's presenter field, so any other presenter
 * type fails the cast.
 */
package app.ordering;

import java.util.ArrayList;
import java.util.List;
import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ListPresenters extends PresenterBinder<OrderingCatalogFragment> {

    @Override
    public List<PresenterField<? super OrderingCatalogFragment>> getPresenterFields() {
        List<PresenterField<? super OrderingCatalogFragment>> list = new ArrayList<>(1);
        list.add(new ListPresenterBinding());
        return list;
    }

    public class ListPresenterBinding extends PresenterField<OrderingCatalogFragment> {

        public ListPresenterBinding() {
            super("presenter", null, OrderingCatalogPresenter.class);
        }

        @Override
        public void bind(OrderingCatalogFragment target, MvpPresenter presenter) {
            target.presenter = (OrderingCatalogPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OrderingCatalogFragment target) {
            return target.providePresenter();
        }
    }
}
