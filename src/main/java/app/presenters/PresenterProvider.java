package app.presenters;

import app.gps2.GpsPresenter;
import java.util.ArrayList;
import java.util.List;
import o1.g_2;
import o1.k_2;
import p1.a_2;

/**
 * Supplies the single presenter binding for GpsServiceFragment; the list always holds exactly one
 * entry.
 */
public class PresenterProvider extends k_2<GpsServiceFragment> {

    @Override
    public List<a_2<GpsServiceFragment>> a() {
        List<a_2<GpsServiceFragment>> presenterBindings = new ArrayList<>(1);
        a_2<GpsServiceFragment> binding = new PresenterBinding();
        presenterBindings.add(binding);

        return presenterBindings;
    }

    public class PresenterBinding extends a_2<GpsServiceFragment> {

        public PresenterBinding() {
            // The tag "presenter" matches the fragment field that a() assigns.
            super("presenter", null, GpsPresenter.class);
        }

        @Override
        public void a(GpsServiceFragment fragment, g_2 presenter) {
            // The cast fails if a presenter other than GpsPresenter is passed in.
            fragment.presenter = (GpsPresenter) presenter;
        }

        @Override
        public g_2<?> d(GpsServiceFragment fragment) {
            // The fragment itself supplies the presenter instance for this binding.
            return fragment.getPresenterSafe();
        }
    }

}
