/*
 * Tells Moxy how to fill SearchFragment's presenter field. The single binding asks the fragment
 * for an instance through presenterRef, and bind writes the presenter Moxy returns into that
 * field, cast to SearchPresenter.
 */
package app.telnevel;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TelneVelModule extends PresenterBinder<SearchFragment> {

    @Override
    public List<PresenterField<? super SearchFragment>> getPresenterFields() {
        List<PresenterField<? super SearchFragment>> bindings = new ArrayList<>(1);
        bindings.add(new TelneVelPresenterBinding());
        return bindings;
    }

    public class TelneVelPresenterBinding extends PresenterField<SearchFragment> {

        public TelneVelPresenterBinding() {
            super("presenter", null, SearchPresenter.class);
        }

        @Override
        public void bind(SearchFragment view, MvpPresenter presenter) {
            // TelneVelInjector sets this same field, so whichever of the two writes last decides
            // which presenter the fragment uses.
            view.presenter = (SearchPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SearchFragment view) {
            return view.presenterRef();
        }
    }
}
