/*
 * Registers CrmFragment's one presenter field with Moxy. The binding gets the instance from the
 * fragment's getPresenterInstance and assigns it, cast to CrmPresenter, to the presenter field.
 */
package crm;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CrmItemsPresenterProvider extends PresenterBinder<CrmFragment> {

    @Override
    public List<PresenterField<? super CrmFragment>> getPresenterFields() {
        // Capacity one matches the single binding added below.
        List<PresenterField<? super CrmFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends PresenterField<CrmFragment> {
        public PresenterBinding() {
            super("presenter", null, CrmPresenter.class);
        }

        @Override
        public void bind(CrmFragment target, MvpPresenter presenter) {
            // A presenter of any other type fails here with ClassCastException.
            target.presenter = (CrmPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CrmFragment target) {
            return target.getPresenterInstance();
        }
    }
}
