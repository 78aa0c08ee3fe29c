package app.dialogs;

import java.util.ArrayList;
import java.util.List;
import o1.g_2;
import o1.k_2;
import p1.a_2;

/**
 * Supplies the single presenter binding for BacklogDateFragment; the list always holds exactly one
 * entry.
 */
public class DialogPresenterProvider extends k_2<BacklogDateFragment> {

    @Override
    public List<a_2<BacklogDateFragment>> a() {
        List<a_2<BacklogDateFragment>> presenterBindings = new ArrayList<>(1);
        a_2<BacklogDateFragment> binding = new DialogPresenterProvider.DialogPresenterBinding();
        presenterBindings.add(binding);

        return presenterBindings;
    }

    public class DialogPresenterBinding extends a_2<BacklogDateFragment> {

        public DialogPresenterBinding() {
            // The tag "presenter" matches the fragment field that a() assigns.
            super("presenter", null, BacklogPresenter.class);
        }

        @Override
        public void a(BacklogDateFragment fragment, g_2 presenter) {
            // The cast fails if a presenter other than BacklogPresenter is passed in.
            fragment.presenter = (BacklogPresenter) presenter;
        }

        @Override
        public g_2<?> d(BacklogDateFragment fragment) {
            // The fragment itself supplies the presenter instance for this binding.
            return fragment.getPresenterInstance();
        }
    }
}
