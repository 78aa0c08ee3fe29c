package app.backlog5;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;

import p1.a_2;

/**
 * Binds one field, "presenter", on BacklogListFragment.
 */
public class BacklogPresenterModule extends k_2<BacklogListFragment> {

    @Override
    public List<a_2<BacklogListFragment>> a() {
        List<a_2<BacklogListFragment>> bindings = new ArrayList<a_2<BacklogListFragment>>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends a_2<BacklogListFragment> {

        public PresenterBinding() {
            // The binding is named "presenter", takes null as its second argument, and uses
            // BacklogListPresenter.
            super("presenter", null, BacklogListPresenter.class);
        }

        @Override
        public void a(BacklogListFragment target, g_2 presenter) {
            // The cast fails if the presenter passed in is not a BacklogListPresenter.
            target.presenter = (BacklogListPresenter) presenter;
        }

        @Override
        public g_2<?> d(BacklogListFragment target) {
            // Gets the presenter from the fragment's requirePresenter.
            return target.requirePresenter();
        }
    }
}
