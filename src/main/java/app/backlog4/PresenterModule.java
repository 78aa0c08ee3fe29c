/*
 * Tells Moxy how to supply BacklogListFragment.presenter. getPresenterFields returns one
 * PresenterBinding: its providePresenter takes the presenter from the fragment's
 * getPresenterAlias, and its bind stores the result in the field.
 */
package app.backlog4;

import java.util.ArrayList;
import java.util.List;

import moxy.PresenterBinder;
import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class PresenterModule extends PresenterBinder<BacklogListFragment> {

    @Override
    public List<PresenterField<? super BacklogListFragment>> getPresenterFields() {
        List<PresenterField<? super BacklogListFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends PresenterField<BacklogListFragment> {
        public PresenterBinding() {
            super("presenter", null, BacklogListPresenter.class);
        }

        @Override
        public void bind(BacklogListFragment baseObject, MvpPresenter mvpPresenter) {
            // Throws ClassCastException if Moxy hands over anything but a BacklogListPresenter.
            baseObject.presenter = (BacklogListPresenter) mvpPresenter;
        }

        /**
         * Moxy calls this only when it has no stored presenter for the tag yet.
         */
        @Override
        public MvpPresenter<?> providePresenter(BacklogListFragment baseObject) {
            return baseObject.getPresenterAlias();
        }
    }

}
