/*
 * Tells Moxy that CrmFragment has one presenter field, tagged "presenter" and typed CrmPresenter.
 * The instance comes from the fragment's requirePresenter(), and bind writes it back into the
 * fragment's presenter field.
 */
package app.crm3;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CrmPresenterSetup extends PresenterBinder<CrmFragment> {

    @Override
    public List<PresenterField<? super CrmFragment>> getPresenterFields() {
        // A capacity of 1 matches the single field added below.
        List<PresenterField<? super CrmFragment>> presenterBinders = new ArrayList<>(1);
        presenterBinders.add(new CrmPresenterField());
        return presenterBinders;
    }

    public class CrmPresenterField extends PresenterField<CrmFragment> {

        public CrmPresenterField() {
            super("presenter", null, CrmPresenter.class);
        }

        @Override
        public void bind(CrmFragment target, MvpPresenter presenter) {
            target.presenter = (CrmPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CrmFragment target) {
            return target.requirePresenter();
        }
    }
}
