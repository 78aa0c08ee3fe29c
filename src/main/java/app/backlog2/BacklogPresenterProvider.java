package app.backlog2;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter bindings for BacklogDetailFragment; the list holds exactly one binding,
 * for the field named "presenter".
 */
public class BacklogPresenterProvider extends o1.k_2<BacklogDetailFragment> {

    @Override
    public List<p1.a_2<BacklogDetailFragment>> a() {
        List<p1.a_2<BacklogDetailFragment>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new PresenterBinding());
        return presenterBindings;
    }

    public class PresenterBinding extends p1.a_2<BacklogDetailFragment> {

        public PresenterBinding() {
            // The tag "presenter" and BacklogDetailPresenter.class must match the fragment field
            // and the type cast in a below.
            super("presenter", null, BacklogDetailPresenter.class);
        }

        @Override
        public void a(BacklogDetailFragment target, o1.g_2 presenter) {
            // The cast fails with ClassCastException if a presenter of another type is passed in.
            target.presenter = (BacklogDetailPresenter) presenter;
        }

        @Override
        public o1.g_2<?> d(BacklogDetailFragment target) {
            // The fragment itself supplies the presenter instance through requirePresenter.
            return target.requirePresenter();
        }
    }
}
