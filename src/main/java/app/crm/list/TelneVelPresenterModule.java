/*
 * Moxy presenter binder for CrmFragment with a single presenter field: Moxy asks the fragment's
 * getPresenterAccessor for the instance to use, then hands the stored presenter back through bind,
 * which writes it into the fragment's presenter field.
 */
package app.crm.list;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TelneVelPresenterModule extends PresenterBinder<CrmFragment> {


    @Override
    public List<PresenterField<? super CrmFragment>> getPresenterFields() {
        List<PresenterField<? super CrmFragment>> bindings = new ArrayList<>(1);
        bindings.add(new TelneVelPresenterBinding());
        return bindings;
    }

    public class TelneVelPresenterBinding extends PresenterField<CrmFragment> {
        public TelneVelPresenterBinding() {
            // Registers the field under tag "presenter" with class CrmSelectPresenter; the null
            // argument is the presenter id.
            super("presenter", null, CrmSelectPresenter.class);
        }


        @Override
        public void bind(CrmFragment target, MvpPresenter presenter) {
            // Throws ClassCastException if Moxy supplies a presenter that is not a
            // CrmSelectPresenter.
            target.presenter = (CrmSelectPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CrmFragment target) {
            return target.getPresenterAccessor();
        }
    }
}
