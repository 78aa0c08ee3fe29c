/*
 * Declares the one presenter field of AssigneeSearchFragment to Moxy. Moxy calls providePresenter
 * to get an instance from the fragment's requirePresenter, then calls bind to store the presenter
 * it keeps into the fragment's presenter field.
 */
package assignee;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Binds the assignee search presenter to its fragment.
public class TaskListAssigneePresenterProvider extends PresenterBinder<AssigneeSearchFragment> {
    @Override
    public List<PresenterField<? super AssigneeSearchFragment>> getPresenterFields() {
        List<PresenterField<? super AssigneeSearchFragment>> list = new ArrayList<>(1);
        list.add(new TaskListAssigneePresenterBinding());
        return list;
    }
    public class TaskListAssigneePresenterBinding extends PresenterField<AssigneeSearchFragment> {
        public TaskListAssigneePresenterBinding() {
            super("presenter", null, AssigneeSearchPresenter.class);
        }

        @Override
        public void bind(AssigneeSearchFragment target, MvpPresenter presenter) {
            // The raw MvpPresenter is cast, so a presenter of any other class fails here with
            // ClassCastException.
            target.presenter = (AssigneeSearchPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AssigneeSearchFragment target) {
            return target.requirePresenter();
        }
    }
}
