package app.presenters;

import app.ui.mvp.ProfilePresenter;
import java.util.ArrayList;
import java.util.List;
import o1.g_2;
import o1.k_2;
import p1.a_2;

/**
 * Supplies the single presenter binding for ProfileFragment; the list always holds exactly one
 * entry.
 */
public class PagePresenterProvider extends k_2<ProfileFragment> {

    @Override
    public List<a_2<ProfileFragment>> a() {
        List<a_2<ProfileFragment>> presenterBindings = new ArrayList<>(1);
        a_2<ProfileFragment> binding = new PagePresenterBinding();
        presenterBindings.add(binding);

        return presenterBindings;
    }

    public class PagePresenterBinding extends a_2<ProfileFragment> {

        public PagePresenterBinding() {
            // The tag "presenter" matches the fragment field that a() assigns.
            super("presenter", null, ProfilePresenter.class);
        }

        @Override
        public void a(ProfileFragment fragment, g_2 presenter) {
            // The cast fails if a presenter other than ProfilePresenter is passed in.
            fragment.presenter = (ProfilePresenter) presenter;
        }

        @Override
        public g_2<?> d(ProfileFragment fragment) {
            // The fragment itself supplies the presenter instance for this binding.
            return fragment.getPresenterView();
        }
    }
}
