package app.comments2;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;
import p1.a_2;

public class PresenterRegistry extends k_2<CreateCommentFragment> {

    public PresenterRegistry() {
        super();
    }


    /**
     * Builds a new one-element list on each call; its only binding writes
     * CreateCommentFragment.presenter.
     */
    @Override public List<a_2<CreateCommentFragment>> a() {
        List<a_2<CreateCommentFragment>> bindings = new java.util.ArrayList<a_2<CreateCommentFragment>>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends a_2<CreateCommentFragment> {

        @SuppressWarnings("unchecked")
        public PresenterBinding() {
            super("presenter", null, CreateCommentPresenter.class);
        }

        @Override
        public void a(CreateCommentFragment target, g_2 presenter) {
            // Throws ClassCastException if the g_2 passed in is not a CreateCommentPresenter.
            target.presenter = (CreateCommentPresenter) presenter;
        }

        @Override
        public g_2<?> d(CreateCommentFragment target) {
            return target.getPresenterAlias();
        }
    }
}
