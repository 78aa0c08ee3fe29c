package app.comments;

import java.util.ArrayList;
import java.util.List;

import o1.k_2;

/**
 * Supplies the presenter bindings for CommentsFragment; the list always holds exactly one binding.
 */
public class CommentsPresenterProvider extends k_2<CommentsFragment> {

    @Override
    public List<p1.a_2<CommentsFragment>> a() {
        List<p1.a_2<CommentsFragment>> presenterBindings = new ArrayList(1);
        presenterBindings.add(new CommentsPresenterProvider.PresenterBinding());
        return presenterBindings;
    }

    public class PresenterBinding extends p1.a_2<CommentsFragment> {
        public PresenterBinding() {
            // The string "presenter" and CommentsPresenter.class must match the fragment's field
            // name and type, or the cast in a() fails.
            super("presenter", null, CommentsPresenter.class);
        }

        @Override
        public void a(CommentsFragment target, o1.g_2 presenter) {
            target.presenter = (CommentsPresenter) presenter;
        }

        @Override
        public o1.g_2<?> d(CommentsFragment target) {
            // Presenter handed back to the binding comes from the fragment's requirePresenter().
            return target.requirePresenter();
        }
    }
}
