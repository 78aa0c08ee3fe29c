/*
 * Tells Moxy how to create and attach the EditContactFragment presenter. getPresenterFields lists
 * a single PresenterBinding: its providePresenter gets the instance from the fragment, and its
 * bind stores it back in the fragment's presenter field.
 */
package app.contact.edit;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PresenterModule extends PresenterBinder<EditContactFragment> {
    @Override
    public List<PresenterField<? super EditContactFragment>> getPresenterFields() {
        List<PresenterField<? super EditContactFragment>> result = new ArrayList<>(1);
        result.add(new PresenterBinding());
        return result;
    }

    public class PresenterBinding extends PresenterField<EditContactFragment> {
        public PresenterBinding() {
            super("presenter", null, EditContactPresenter.class);
        }

        @Override
        public void bind(EditContactFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            target.presenter = (EditContactPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EditContactFragment target) {
            return target.requirePresenter();
        }
    }
}
