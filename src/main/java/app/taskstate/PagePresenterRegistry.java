package app.taskstate;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;
import p1.a_2;

import app.view.filter.TaskFilterPresenter;

public class PagePresenterRegistry extends k_2<FiltersFragment> {

    public PagePresenterRegistry() {
        super();
    }


    /**
     * Builds a new one-element list on each call; its only binding writes
     * FiltersFragment.presenter.
     */
    @Override public List<a_2<FiltersFragment>> a() {
        List<a_2<FiltersFragment>> bindings = new java.util.ArrayList<a_2<FiltersFragment>>(1);
        bindings.add(new PagePresenterBinding());
        return bindings;
    }

    public class PagePresenterBinding extends a_2<FiltersFragment> {

        @SuppressWarnings("unchecked")
        public PagePresenterBinding() {
            super("presenter", null, TaskFilterPresenter.class);
        }

        @Override
        public void a(FiltersFragment target, g_2 presenter) {
            // Throws ClassCastException if the g_2 passed in is not a TaskFilterPresenter.
            target.presenter = (TaskFilterPresenter) presenter;
        }

        @Override
        public g_2<?> d(FiltersFragment target) {
            return target.getPresenterCopy();
        }
    }
}
