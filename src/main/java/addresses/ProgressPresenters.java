/*
 * Tells Moxy how to fill the address fragment's single presenter field. getPresenterFields returns
 * a one-element list holding a binding that asks the fragment for a presenter through
 * getPresenterInstance. When Moxy hands a presenter back, the binding casts it to AddressPresenter
 * and writes it into the fragment's presenter field.
 */
package addresses;

import java.util.ArrayList;
import java.util.List;
import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ProgressPresenters extends PresenterBinder<AddressFragment> {

    @Override
    public List<PresenterField<? super AddressFragment>> getPresenterFields() {
        List<PresenterField<? super AddressFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends PresenterField<AddressFragment> {

        public PresenterBinding() {
            super("presenter", null, AddressPresenter.class);
        }

        @Override
        public void bind(AddressFragment target, MvpPresenter presenter) {
            target.presenter = (AddressPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddressFragment target) {
            return target.getPresenterInstance();
        }
    }
}
