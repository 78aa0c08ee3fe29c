package app.backlog4;

import java.util.ArrayList;
import java.util.List;

import o1.k_2;

/**
 * Declares one presenter binding for BacklogListFragment.
 */
public class PresenterModule extends k_2<BacklogListFragment> {

    @Override
    public List<p1.a_2<BacklogListFragment>> a() {
        // Capacity 1 matches the single binding added.
        List<p1.a_2<BacklogListFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends p1.a_2<BacklogListFragment> {
        public PresenterBinding() {
            // Binds the fragment field named "presenter" to a BacklogListPresenter.
            super("presenter", null, BacklogListPresenter.class);
        }

        @Override
        public void a(BacklogListFragment baseObject, o1.g_2 mvpPresenter) {
            // The cast fails with ClassCastException if handed a presenter of another type.
            baseObject.presenter = (BacklogListPresenter) mvpPresenter;
        }

        @Override
        public o1.g_2<?> d(BacklogListFragment baseObject) {
            // The fragment itself supplies the presenter instance through getPresenterAlias.
            return baseObject.getPresenterAlias();
        }
    }

}
