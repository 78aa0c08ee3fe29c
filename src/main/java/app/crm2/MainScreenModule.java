/*
 * Tells Moxy how to fill CrmFragment's presenter field. The binder's list holds a single
 * PresenterField. That field asks the fragment for a presenter through getPresenterForUi, and bind
 * writes the instance Moxy ends up using back into the fragment.
 */
package app.crm2;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MainScreenModule extends PresenterBinder<CrmFragment> {
    @Override
    public List<PresenterField<? super CrmFragment>> getPresenterFields() {
        // The list is sized for the one binding the fragment has.
        List<PresenterField<? super CrmFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<CrmFragment> {

        public PresenterBinding() {
            // The tag and the CrmPresenter class given here identify this field to the binder.
            super("presenter", null, CrmPresenter.class);
        }

        @Override
        public void bind(CrmFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the presenter handed over is not a
            // CrmPresenter.
            target.presenter = (CrmPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CrmFragment target) {
            // The presenter comes from the fragment itself, so any construction logic lives in
            // getPresenterForUi.
            return target.getPresenterForUi();
        }
    }
}
