/*
 * Binds the LocationPresenter into LocationPickerFragment for Moxy. getPresenterFields returns one
 * field binder tagged "presenter". That binder gets the instance from the fragment's
 * getPresenterInstance and writes it back into the fragment's presenter field, casting it to
 * LocationPresenter.
 */
package app.map;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MapPresenterProvider extends PresenterBinder<LocationPickerFragment> {

    @Override public List<PresenterField<? super LocationPickerFragment>> getPresenterFields() {
        List<PresenterField<? super LocationPickerFragment>> binders = new ArrayList<>(1);

        // Here PresenterBinder names the nested class, which hides the imported moxy type inside
        // this class body.
        binders.add(new PresenterBinder());

        return binders;
    }

    public class PresenterBinder extends PresenterField<LocationPickerFragment> {

        public PresenterBinder() {
            super("presenter", null, LocationPresenter.class);
        }

        @Override
        public void bind(LocationPickerFragment view, MvpPresenter presenter) {
            view.presenter = ((LocationPresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(LocationPickerFragment target) {
            return target.getPresenterInstance();
        }
    }
}
