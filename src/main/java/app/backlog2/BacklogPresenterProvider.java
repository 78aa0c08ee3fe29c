/*
 * Tells Moxy how to fill the presenter field of BacklogDetailFragment. It returns a single
 * PresenterField. That field gets its presenter from the fragment's requirePresenter and stores
 * it, cast to BacklogDetailPresenter, in the fragment's presenter field.
 */
package app.backlog2;

import java.util.ArrayList;
import java.util.List;
import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class BacklogPresenterProvider extends PresenterBinder<BacklogDetailFragment> {

    @Override
    public List<PresenterField<? super BacklogDetailFragment>> getPresenterFields() {
        List<PresenterField<? super BacklogDetailFragment>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new PresenterBinding());
        return presenterBindings;
    }

    public class PresenterBinding extends PresenterField<BacklogDetailFragment> {

        public PresenterBinding() {
            super("presenter", null, BacklogDetailPresenter.class);
        }

        @Override
        public void bind(BacklogDetailFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the presenter passed in is not a
            // BacklogDetailPresenter.
            target.presenter = (BacklogDetailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BacklogDetailFragment target) {
            return target.requirePresenter();
        }
    }
}
