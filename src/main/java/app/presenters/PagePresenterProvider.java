/*
 * Tells Moxy how to create and inject the single ProfilePresenter of a ProfileFragment:
 * providePresenter obtains it from the fragment, and bind stores it back into the fragment's
 * presenter field.
 */
package app.presenters;

import app.ui.mvp.ProfilePresenter;
import java.util.ArrayList;
import java.util.List;
import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PagePresenterProvider extends PresenterBinder<ProfileFragment> {

    @Override
    public List<PresenterField<? super ProfileFragment>> getPresenterFields() {
        // Sized for the one binding registered below.
        List<PresenterField<? super ProfileFragment>> presenterBindings = new ArrayList<>(1);
        PresenterField<ProfileFragment> binding = new PagePresenterBinding();
        presenterBindings.add(binding);

        return presenterBindings;
    }

    public class PagePresenterBinding extends PresenterField<ProfileFragment> {

        public PagePresenterBinding() {
            // Binds under the tag "presenter" for ProfilePresenter, passing null for the presenter
            // id.
            super("presenter", null, ProfilePresenter.class);
        }

        @Override
        public void bind(ProfileFragment fragment, MvpPresenter presenter) {
            // A presenter of another type makes this cast throw ClassCastException.
            fragment.presenter = (ProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileFragment fragment) {
            return fragment.getPresenterView();
        }
    }
}
