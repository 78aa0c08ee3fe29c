/*
 * Tells Moxy how to fill FiltersFragment.presenter with a TaskFilterPresenter. getPresenterFields
 * builds a new one-entry list on each call. Its binding obtains the presenter from the fragment's
 * getPresenterCopy and writes it back through a cast.
 */
package app.taskstate;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import app.view.filter.TaskFilterPresenter;

public class PagePresenterRegistry extends PresenterBinder<FiltersFragment> {

    public PagePresenterRegistry() {
        super();
    }


    @Override public List<PresenterField<? super FiltersFragment>> getPresenterFields() {
        List<PresenterField<? super FiltersFragment>> bindings = new java.util.ArrayList<PresenterField<? super FiltersFragment>>(1);
        bindings.add(new PagePresenterBinding());
        return bindings;
    }

    public class PagePresenterBinding extends PresenterField<FiltersFragment> {

        @SuppressWarnings("unchecked")
        public PagePresenterBinding() {
            // The tag "presenter", a null presenter id and TaskFilterPresenter.class are what Moxy
            // receives for this binding.
            super("presenter", null, TaskFilterPresenter.class);
        }

        @Override
        public void bind(FiltersFragment target, MvpPresenter presenter) {
            target.presenter = (TaskFilterPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FiltersFragment target) {
            return target.getPresenterCopy();
        }
    }
}
