package app.assignee;

import java.util.ArrayList;
import java.util.List;

public class TaskListPresenterFactory extends o1.k_2<SearchAssigneeFragment> {
  @Override public List<p1.a_2<SearchAssigneeFragment>> a() {
    // The list holds one binding because the fragment has a single presenter field.
    List<p1.a_2<SearchAssigneeFragment>> presenterFieldBindingList = new ArrayList(1);
    presenterFieldBindingList.add(new TaskListPresenterBinding());
    return presenterFieldBindingList;
  }

  /**
   * Binder class for field presenter
   */
  public class TaskListPresenterBinding extends p1.a_2<SearchAssigneeFragment> {
    public TaskListPresenterBinding() {
      // The tag matches the field assigned below; no tag is passed.
      super("presenter", null, SearchAssigneePresenter.class);
    }

    @Override
    public void a(SearchAssigneeFragment target, o1.g_2 presenter) {
      // The cast throws if the presenter given is not a SearchAssigneePresenter.
      target.presenter = (SearchAssigneePresenter) presenter;
    }

    @Override
    public o1.g_2<?> d(SearchAssigneeFragment target) {
      // The presenter comes from the fragment itself.
      return target.getPresenterInstance();
    }
  }
}
