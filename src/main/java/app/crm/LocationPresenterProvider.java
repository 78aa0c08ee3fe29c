/*
 * Tells Moxy about the single presenter field of CrmLocationFragment. getPresenterFields returns
 * one binding, registered under the tag "presenter" for LocationPresenter. Its providePresenter
 * asks the fragment for an instance, and bind stores the presenter the delegate hands back into
 * the fragment's presenter field.
 */
package app.crm;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class LocationPresenterProvider extends PresenterBinder<CrmLocationFragment> {
    @Override
    public List<PresenterField<? super CrmLocationFragment>> getPresenterFields() {
        List<PresenterField<? super CrmLocationFragment>> result = new ArrayList<PresenterField<? super CrmLocationFragment>>(1);
        result.add(new LocationPresenterBinding());
        return result;
    }
    public class LocationPresenterBinding extends PresenterField<CrmLocationFragment> {
        public LocationPresenterBinding() {
            super("presenter", null, LocationPresenter.class);
        }
        @Override
        public void bind(CrmLocationFragment target, MvpPresenter presenter) {
            target.presenter = (LocationPresenter) presenter;
        }
        @Override
        public MvpPresenter<?> providePresenter(CrmLocationFragment target) {
            return target.getPresenterRef();
        }
    }
}
