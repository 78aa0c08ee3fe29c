/*
 * Tells Moxy how to create and inject the presenter of BacklogListFragment. A single
 * PresenterField describes the fragment's presenter field, and the fragment itself supplies the
 * presenter through requirePresenter. The bind method then stores that presenter back into the
 * same field.
 */
package app.backlog5;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;

import moxy.presenter.PresenterField;

public class BacklogPresenterModule extends PresenterBinder<BacklogListFragment> {

    @Override
    public List<PresenterField<? super BacklogListFragment>> getPresenterFields() {
        List<PresenterField<? super BacklogListFragment>> bindings = new ArrayList<PresenterField<? super BacklogListFragment>>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<BacklogListFragment> {

        public PresenterBinding() {
            super("presenter", null, BacklogListPresenter.class);
        }

        @Override
        public void bind(BacklogListFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter having come from providePresenter for this same
            // field, which always returns a BacklogListPresenter.
            target.presenter = (BacklogListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BacklogListFragment target) {
            return target.requirePresenter();
        }
    }
}
