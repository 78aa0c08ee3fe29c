/*
 * Supplies Moxy with one presenter field descriptor for the task list fragment. Moxy asks the
 * fragment for a presenter through providePresenter and then hands the resulting instance to bind,
 * which stores it in the fragment's presenter field.
 */
package app.contacts;

import java.util.ArrayList;
import java.util.List;

import app.main.TaskListPresenter;
import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Binds the "presenter" field of the task list screen to its presenter instance.
public class DialogPresenterProvider extends PresenterBinder<TaskListFragment> {

    @Override
    public List<PresenterField<? super TaskListFragment>> getPresenterFields() {
        // Capacity 1 matches the single field descriptor added below.
        List<PresenterField<? super TaskListFragment>> list = new ArrayList<>(1);
        list.add(new DialogPresenterBinder());
        return list;
    }

    public class DialogPresenterBinder extends PresenterField<TaskListFragment> {
        public DialogPresenterBinder() {
            super("presenter", null, TaskListPresenter.class);
        }

        @Override
        public void bind(TaskListFragment delegate, MvpPresenter presenter) {
            // Throws ClassCastException if Moxy passes a presenter of any other type.
            delegate.presenter = (TaskListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TaskListFragment delegate) {
            return delegate.getPresenterAccess();
        }
    }
}
