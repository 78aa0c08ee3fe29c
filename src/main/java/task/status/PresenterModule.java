package task.status;

import java.util.ArrayList;
import java.util.List;

/**
 * One binding, for TaskStatusFragment.presenter.
 */
public class PresenterModule extends o1.k_2<TaskStatusFragment> {

    @Override
    public List<p1.a_2<TaskStatusFragment>> a() {
        List<p1.a_2<TaskStatusFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterProvider());
        return bindings;
    }

    public class PresenterProvider extends p1.a_2<TaskStatusFragment> {

        public PresenterProvider() {
            super("presenter", null, TaskStatusPresenter.class);
        }

        @Override
        public void a(TaskStatusFragment target, o1.g_2 presenter) {
            // Throws ClassCastException if the presenter is of another type.
            target.presenter = (TaskStatusPresenter) presenter;
        }

        @Override
        public o1.g_2<?> d(TaskStatusFragment target) {
            // The fragment supplies the presenter through getPresenterAlias().
            return target.getPresenterAlias();
        }
    }
}
