/*
 * Tells Moxy how to fill SearchFragment's searchEpicPresenter field. The binder returns one
 * PresenterField, which asks the fragment for a presenter through getPresenter, and bind writes
 * the instance Moxy uses back into that field.
 */
package app.searchscreen;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SearchScreenModule extends PresenterBinder<SearchFragment> {
    @Override
    public List<PresenterField<? super SearchFragment>> getPresenterFields() {
        // Sized for the single binding added next.
        List<PresenterField<? super SearchFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<SearchFragment> {

        public PresenterBinding() {
            // The tag matches the fragment field name and, together with the SearchEpicPresenter
            // class, identifies this binding.
            super("searchEpicPresenter", null, SearchEpicPresenter.class);
        }

        @Override
        public void bind(SearchFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the supplied presenter is not a
            // SearchEpicPresenter.
            target.searchEpicPresenter = (SearchEpicPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SearchFragment target) {
            // Presenter construction is left to the fragment's getPresenter.
            return target.getPresenter();
        }
    }
}
