/*
 * Connects the search-assignee fragment's presenter field to the view framework.
 * getPresenterFields reports one binding. The framework asks that binding to create a presenter
 * from the fragment, then binds the result into the fragment's field.
 */
package app.assignee;

import java.util.ArrayList;
import java.util.List;
import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TaskListPresenterFactory extends PresenterBinder<SearchAssigneeFragment> {
  @Override public List<PresenterField<? super SearchAssigneeFragment>> getPresenterFields() {
    List<PresenterField<? super SearchAssigneeFragment>> presenterFieldBindingList = new ArrayList(1);
    presenterFieldBindingList.add(new TaskListPresenterBinding());
    return presenterFieldBindingList;
  }

  /**
   * Binder class for field presenter
   */
  public class TaskListPresenterBinding extends PresenterField<SearchAssigneeFragment> {
    public TaskListPresenterBinding() {
      super("presenter", null, SearchAssigneePresenter.class);
    }

    @Override
    public void bind(SearchAssigneeFragment target, MvpPresenter presenter) {
      // A presenter of any other type makes this cast throw ClassCastException.
      target.presenter = (SearchAssigneePresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(SearchAssigneeFragment target) {
      // Creation is left to the fragment's own getPresenterInstance.
      return target.getPresenterInstance();
    }
  }
}
