package epics;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;
import p1.a_2;

public class TaskEpicListRegistry extends k_2<EpicListFragment> {

    public TaskEpicListRegistry() {
        super();
    }


    /**
     * Builds a new one-element list on each call; its only binding writes
     * EpicListFragment.presenter.
     */
    @Override public List<a_2<EpicListFragment>> a() {
        List<a_2<EpicListFragment>> bindings = new java.util.ArrayList<a_2<EpicListFragment>>(1);
        bindings.add(new TaskEpicListBinding());
        return bindings;
    }

    public class TaskEpicListBinding extends a_2<EpicListFragment> {

        @SuppressWarnings("unchecked")
        public TaskEpicListBinding() {
            super("taskEpicListPresenter", null, EpicListPresenter.class);
        }

        @Override
        public void a(EpicListFragment target, g_2 presenter) {
            // Throws ClassCastException if the g_2 passed in is not an EpicListPresenter.
            target.presenter = (EpicListPresenter) presenter;
        }

        @Override
        public g_2<?> d(EpicListFragment target) {
            return target.getPresenterCopy();
        }
    }
}
