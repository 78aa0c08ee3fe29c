package app.telnevel;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;
import p1.a_2;

/**
 * Declares the single presenter binding for SearchFragment.
 */
public class TelneVelModule extends k_2<SearchFragment> {

    @Override
    public List<a_2<SearchFragment>> a() {
        List<a_2<SearchFragment>> bindings = new ArrayList<>(1);
        bindings.add(new TelneVelPresenterBinding());
        return bindings;
    }

    public class TelneVelPresenterBinding extends a_2<SearchFragment> {

        public TelneVelPresenterBinding() {
            // "presenter" matches the fragment field that a() assigns.
            super("presenter", null, SearchPresenter.class);
        }

        @Override
        public void a(SearchFragment view, g_2 presenter) {
            // Throws ClassCastException unless the supplied presenter is a SearchPresenter.
            view.presenter = (SearchPresenter) presenter;
        }

        @Override
        public g_2<?> d(SearchFragment view) {
            // Returns whatever presenterRef yields, which may differ from the field just assigned.
            return view.presenterRef();
        }
    }
}
