package app.canceltask;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;

import app.payment.screen.TaskDetailPresenter;

/**
 * Supplies the single presenter binding for CancelTaskFragment, whose presenter type comes from
 * app.payment.screen.
 */
public class DetailPresenterProvider extends k_2<CancelTaskFragment> {

    @Override
    public List<p1.a_2<CancelTaskFragment>> a() {
        List<p1.a_2<CancelTaskFragment>> list = new ArrayList<>(1);

        list.add(new PresenterBinding());

        return list;
    }

    public class PresenterBinding extends p1.a_2<CancelTaskFragment> {

        public PresenterBinding() {
            // The label "mPresenter" is only passed to the superclass; the assignment below writes
            // the field named presenter.
            super("mPresenter", null, TaskDetailPresenter.class);
        }

        @Override
        public void a(final CancelTaskFragment target, final g_2 presenter) {
            // The cast throws ClassCastException if the given presenter is not a
            // TaskDetailPresenter.
            target.presenter = (TaskDetailPresenter) presenter;
        }

        @Override
        public g_2<?> d(final CancelTaskFragment target) {
            // The presenter comes from getPresenterAlias rather than from reading the field.
            return target.getPresenterAlias();
        }
    }
}
