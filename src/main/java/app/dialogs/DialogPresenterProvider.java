/*
 * Tells Moxy how to create and inject the single BacklogPresenter of a BacklogDateFragment:
 * providePresenter obtains it from the fragment, and bind writes it back to the presenter field.
 */
package app.dialogs;

import java.util.ArrayList;
import java.util.List;
import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DialogPresenterProvider extends PresenterBinder<BacklogDateFragment> {

    @Override
    public List<PresenterField<? super BacklogDateFragment>> getPresenterFields() {
        // Capacity 1 matches the one binding added below.
        List<PresenterField<? super BacklogDateFragment>> presenterBindings = new ArrayList<>(1);
        PresenterField<BacklogDateFragment> binding = new DialogPresenterProvider.DialogPresenterBinding();
        presenterBindings.add(binding);

        return presenterBindings;
    }

    public class DialogPresenterBinding extends PresenterField<BacklogDateFragment> {

        public DialogPresenterBinding() {
            // Binds under the tag "presenter" for BacklogPresenter, passing null for the presenter
            // id.
            super("presenter", null, BacklogPresenter.class);
        }

        @Override
        public void bind(BacklogDateFragment fragment, MvpPresenter presenter) {
            // A presenter of another type makes this cast throw ClassCastException.
            fragment.presenter = (BacklogPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BacklogDateFragment fragment) {
            return fragment.getPresenterInstance();
        }
    }
}
