package app.contacts;

import java.util.ArrayList;
import java.util.List;

import app.main.TaskListPresenter;
import o1.g_2;
import o1.k_2;

// Binds the "presenter" field of the task list screen to its presenter instance.
public class DialogPresenterProvider extends k_2<TaskListFragment> {

    /**
     * Returns a one-element list because the task list fragment has exactly one bound field,
     * "presenter".
     */
    @Override
    public List<p1.a_2<TaskListFragment>> a() {
        List<p1.a_2<TaskListFragment>> list = new ArrayList<>(1);
        list.add(new DialogPresenterBinder());
        return list;
    }

    public class DialogPresenterBinder extends p1.a_2<TaskListFragment> {
        public DialogPresenterBinder() {
            // The tag "presenter" and the TaskListPresenter type must agree with the assignment
            // and cast below.
            super("presenter", null, TaskListPresenter.class);
        }

        @Override
        public void a(TaskListFragment delegate, g_2 presenter) {
            // The cast fails if the supplied presenter is not a TaskListPresenter.
            delegate.presenter = (TaskListPresenter) presenter;
        }

        @Override
        public g_2<?> d(TaskListFragment delegate) {
            // Hands the fragment's presenter, as returned by getPresenterAccess(), back to the
            // caller.
            return delegate.getPresenterAccess();
        }
    }
}
