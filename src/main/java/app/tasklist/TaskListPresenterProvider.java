/*
 * Tells Moxy about the single presenter field of BacklogListFragment. getPresenterFields returns
 * one binding, registered under the tag "presenter" for BacklogPresenter. Its providePresenter
 * asks the fragment's getPresenter for an instance, and bind stores the presenter the delegate
 * hands back into the fragment's presenter field.
 */
package app.tasklist;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TaskListPresenterProvider extends PresenterBinder<BacklogListFragment> {
    @Override
    public List<PresenterField<? super BacklogListFragment>> getPresenterFields() {
        List<PresenterField<? super BacklogListFragment>> result = new ArrayList<PresenterField<? super BacklogListFragment>>(1);
        result.add(new TaskListPresenterBinding());
        return result;
    }

    public class TaskListPresenterBinding extends PresenterField<BacklogListFragment> {
        public TaskListPresenterBinding() {
            super("presenter", null, BacklogPresenter.class);
        }
        @Override
        public void bind(BacklogListFragment target, MvpPresenter presenter) {
            target.presenter = (BacklogPresenter) presenter;
        }
        @Override
        public MvpPresenter<?> providePresenter(BacklogListFragment target) {
            return target.getPresenter();
        }
    }
}
