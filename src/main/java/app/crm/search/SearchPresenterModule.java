package app.crm.search;

import java.util.ArrayList;
import java.util.List;

import o1.k_2;

/**
 * Declares one binding, and the list is sized for exactly that one entry.
 */
public class SearchPresenterModule extends k_2<SearchFragment> {

    @Override
    public List<p1.a_2<SearchFragment>> a() {
        List<p1.a_2<SearchFragment>> bindings = new ArrayList<>(1);
        bindings.add(new SearchEpicPresenterProvider());
        return bindings;
    }

    public class SearchEpicPresenterProvider extends p1.a_2<SearchFragment> {

        public SearchEpicPresenterProvider() {
            // The string "searchEpicPresenter" matches the name of the SearchFragment field
            // assigned below.
            super("searchEpicPresenter", null, SearchPresenter2.class);
        }

        @Override
        public void a(SearchFragment target, o1.g_2 presenter) {
            // Unchecked cast: a ClassCastException is thrown if the supplied presenter is not a
            // SearchPresenter2.
            target.searchEpicPresenter = (SearchPresenter2) presenter;
        }

        @Override
        public o1.g_2<?> d(SearchFragment target) {
            // The fragment itself provides the presenter instance through getPresenterAlias().
            return target.getPresenterAlias();
        }
    }
}
