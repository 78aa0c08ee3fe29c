/*
 * Tells Moxy how to create and inject the single GpsPresenter of a GpsServiceFragment:
 * providePresenter obtains it from the fragment, and bind stores it back into the fragment's
 * presenter field.
 */
package app.presenters;

import app.gps2.GpsPresenter;
import java.util.ArrayList;
import java.util.List;
import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PresenterProvider extends PresenterBinder<GpsServiceFragment> {

    @Override
    public List<PresenterField<? super GpsServiceFragment>> getPresenterFields() {
        // Sized for the one binding registered below.
        List<PresenterField<? super GpsServiceFragment>> presenterBindings = new ArrayList<>(1);
        PresenterField<GpsServiceFragment> binding = new PresenterBinding();
        presenterBindings.add(binding);

        return presenterBindings;
    }

    public class PresenterBinding extends PresenterField<GpsServiceFragment> {

        public PresenterBinding() {
            // Binds under the tag "presenter" for GpsPresenter, passing null for the presenter id.
            super("presenter", null, GpsPresenter.class);
        }

        @Override
        public void bind(GpsServiceFragment fragment, MvpPresenter presenter) {
            // A presenter of another type makes this cast throw ClassCastException.
            fragment.presenter = (GpsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GpsServiceFragment fragment) {
            return fragment.getPresenterSafe();
        }
    }

}
