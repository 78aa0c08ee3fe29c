package app.backlog6;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;
import p1.a_2;

/**
 * Single binding that fills SearchFragment.presenter.
 */
public class BacklogPresenterProvider extends k_2<SearchFragment> {
    @Override
    public List<a_2<SearchFragment>> a() {
        // Capacity 1 matches the one binding added.
        List<a_2<SearchFragment>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new BacklogPresenterBinding());
        return presenterBindings;
    }

    public class BacklogPresenterBinding extends a_2<SearchFragment> {

        public BacklogPresenterBinding() {
            // "presenter" must match the field assigned in a().
            super("presenter", null, SearchPresenter.class);
        }

        @Override
        public void a(SearchFragment target, g_2 presenter) {
            // The cast relies on the class passed to super being SearchPresenter.
            target.presenter = (SearchPresenter) presenter;
        }

        @Override
        public g_2<?> d(SearchFragment target) {
            // Returns the fragment's current presenter as it stands.
            return target.getCurrentPresenter();
        }
    }
}
