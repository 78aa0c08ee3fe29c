package app.backlog3;

import java.util.ArrayList;
import java.util.List;

import o1.k_2;

/**
 * Supplies the single presenter binding for BacklogInfoFragment.
 */
public class TaskPresenterProvider extends k_2<BacklogInfoFragment> {

    @Override
    public List<p1.a_2<BacklogInfoFragment>> a() {
        List<p1.a_2<BacklogInfoFragment>> list = new ArrayList<>(1);

        list.add(new PresenterBinding());

        return list;
    }

    public class PresenterBinding extends p1.a_2<BacklogInfoFragment> {

        public PresenterBinding() {
            // Binds under the label "presenter" with class BacklogInfoPresenter.
            super("presenter", null, BacklogInfoPresenter.class);
        }

        @Override
        public void a(final BacklogInfoFragment target, final o1.g_2 presenter) {
            // The cast throws ClassCastException if the given presenter is not a
            // BacklogInfoPresenter.
            target.presenter = (BacklogInfoPresenter) presenter;
        }

        @Override
        public o1.g_2<?> d(final BacklogInfoFragment target) {
            // The presenter comes from the fragment's getPresenter method.
            return target.getPresenter();
        }
    }
}
