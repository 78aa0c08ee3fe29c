package app.currenttask;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;

/**
 * Declares one presenter binding for CurrentTaskFragment.
 */
public class PlaceholderModule extends o1.k_2<CurrentTaskFragment> {

    @Override
    public List<p1.a_2<CurrentTaskFragment>> a() {
        // Capacity 1 matches the single binding added.
        List<p1.a_2<CurrentTaskFragment>> list = new ArrayList<>(1);
        list.add(new PlaceholderPresenterBinding());
        return list;
    }

    public class PlaceholderPresenterBinding extends p1.a_2<CurrentTaskFragment> {
        public PlaceholderPresenterBinding() {
            // Binds the fragment field "presenter" to a CurrentTaskPresenter.
            super("presenter", null, CurrentTaskPresenter.class);
        }

        @Override
        public void a(CurrentTaskFragment baseObject, g_2 mvpPresenter) {
            // Throws ClassCastException if the presenter is not a CurrentTaskPresenter.
            baseObject.presenter = (CurrentTaskPresenter) mvpPresenter;
        }

        @Override
        public g_2<?> d(CurrentTaskFragment baseObject) {
            // The presenter instance comes from the fragment's getTaskPresenter.
            return baseObject.getTaskPresenter();
        }
    }
}
