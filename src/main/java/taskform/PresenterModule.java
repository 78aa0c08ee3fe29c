package taskform;

import java.util.ArrayList;
import java.util.List;

import createtask.CreateTaskFormPresenter;

import o1.k_2;

/**
 * One binding, for CreateTaskFragment.mPresenter.
 */
public class PresenterModule extends k_2<CreateTaskFragment> {

    @Override
    public List<p1.a_2<CreateTaskFragment>> a() {
        List<p1.a_2<CreateTaskFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterProvider());
        return bindings;
    }

    public class PresenterProvider extends p1.a_2<CreateTaskFragment> {

        public PresenterProvider() {
            super("mPresenter", null, CreateTaskFormPresenter.class);
        }

        @Override
        public void a(CreateTaskFragment target, o1.g_2 presenter) {
            // Throws ClassCastException if the presenter is not a CreateTaskFormPresenter.
            target.mPresenter = (CreateTaskFormPresenter) presenter;
        }

        @Override
        public o1.g_2<?> d(CreateTaskFragment target) {
            // The fragment supplies the presenter itself through getPresenterInternal().
            return target.getPresenterInternal();
        }
    }

}
