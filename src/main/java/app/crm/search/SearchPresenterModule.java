/*
 * Tells Moxy how to fill SearchFragment's searchEpicPresenter field. The single binding asks the
 * fragment for the presenter through getPresenterAlias. Bind then casts the result to
 * SearchPresenter2 and stores it.
 */
package app.crm.search;

import java.util.ArrayList;
import java.util.List;

import moxy.PresenterBinder;
import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class SearchPresenterModule extends PresenterBinder<SearchFragment> {

    @Override
    public List<PresenterField<? super SearchFragment>> getPresenterFields() {
        List<PresenterField<? super SearchFragment>> bindings = new ArrayList<>(1);
        bindings.add(new SearchEpicPresenterProvider());
        return bindings;
    }

    public class SearchEpicPresenterProvider extends PresenterField<SearchFragment> {

        public SearchEpicPresenterProvider() {
            super("searchEpicPresenter", null, SearchPresenter2.class);
        }

        @Override
        public void bind(SearchFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the presenter is not a SearchPresenter2.
            target.searchEpicPresenter = (SearchPresenter2) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SearchFragment target) {
            return target.getPresenterAlias();
        }
    }
}
