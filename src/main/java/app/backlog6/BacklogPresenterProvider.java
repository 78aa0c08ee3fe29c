/*
 * Tells Moxy how to obtain and assign the SearchFragment's single presenter. The fragment supplies
 * the instance, and bind writes it back into the fragment's presenter field.
 */
package app.backlog6;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class BacklogPresenterProvider extends PresenterBinder<SearchFragment> {
    @Override
    public List<PresenterField<? super SearchFragment>> getPresenterFields() {
        // Capacity 1 because exactly one presenter field is bound.
        List<PresenterField<? super SearchFragment>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new BacklogPresenterBinding());
        return presenterBindings;
    }

    public class BacklogPresenterBinding extends PresenterField<SearchFragment> {

        public BacklogPresenterBinding() {
            super("presenter", null, SearchPresenter.class);
        }

        @Override
        public void bind(SearchFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            target.presenter = (SearchPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SearchFragment target) {
            // The fragment decides which instance is used; bind, not this method, stores it in the
            // field.
            return target.getCurrentPresenter();
        }
    }
}
