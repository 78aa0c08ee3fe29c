/*
 * Tells Moxy how to create and inject the search fragment's task search presenter. One binding is
 * returned. Its providePresenter asks the fragment for the presenter through getSearchPresenter,
 * and its bind stores the presenter in searchTaskPresenter.
 */
package app.search2;

import java.util.ArrayList;
import java.util.List;

import app.search.TaskSearchPresenter;
import moxy.MvpPresenter;
import moxy.presenter.PresenterField;
import moxy.PresenterBinder;

public class SearchTaskPresenterFactory
    extends PresenterBinder<SearchFragment>
{
    @Override
    public List<PresenterField<? super SearchFragment>> getPresenterFields() {
        List<PresenterField<? super SearchFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends PresenterField<SearchFragment> {
        public PresenterBinding() {
            // The tag string is the name of the field that bind assigns.
            super("searchTaskPresenter", null, TaskSearchPresenter.class);
        }

        @Override
        public void bind(SearchFragment target, MvpPresenter presenter) {
            // Fails with ClassCastException for any other presenter class.
            target.searchTaskPresenter = (TaskSearchPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SearchFragment target) {
            return target.getSearchPresenter();
        }
    }
}
