/*
 * Tells Moxy which field of CreateRemarkFragment holds its presenter and how to fill it. The
 * binding list always holds exactly one PresenterBinding. Moxy asks that binding for a presenter
 * through providePresenter, which delegates to the fragment's getPresenterCopy. Moxy then passes
 * the result to bind, which writes it into the fragment's presenter field.
 */
package app.remark.create;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DatePickerPresenterProvider extends PresenterBinder<CreateRemarkFragment> {
    @Override
    public List<PresenterField<? super CreateRemarkFragment>> getPresenterFields() {
        List<PresenterField<? super CreateRemarkFragment>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterBinding());

        return presenters;
    }

    public class PresenterBinding extends PresenterField<CreateRemarkFragment> {
        public PresenterBinding() {
            super("presenter", null, CreateRemarkPresenter.class);
        }

        @Override
        public void bind(CreateRemarkFragment mCreateRemarkFragment, MvpPresenter presenter) {
            // If Moxy passes a presenter of any other type, this cast throws ClassCastException.
            mCreateRemarkFragment.presenter = (CreateRemarkPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CreateRemarkFragment delegated) {
            return delegated.getPresenterCopy();
        }
    }
}
