package app.taskfilter;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;
import p1.a_2;

/** Binds the presenter field of {@link TaskFilterFragment}. */
public class TaskFilterPresenterProvider extends k_2<TaskFilterFragment> {
  /**
   * Capacity 1 because only the presenter field is bound.
   */
  @Override public List<a_2<TaskFilterFragment>> a() {
    List<a_2<TaskFilterFragment>> bindingFields = new ArrayList<>(1);
    bindingFields.add(new TaskFilterPresenterBinding());
    return bindingFields;
  }

  public class TaskFilterPresenterBinding extends a_2<TaskFilterFragment> {
    public TaskFilterPresenterBinding() {
      // The string must match TaskFilterFragment's field name "presenter".
      super("presenter", null, TaskFilterPresenter.class);
    }

    @Override public void a(TaskFilterFragment target, g_2 value) {
      // Unchecked cast: the value must be a TaskFilterPresenter or this throws ClassCastException.
      target.presenter = (TaskFilterPresenter) value;
    }

    @Override public g_2<?> d(TaskFilterFragment target) {
      // Delegates to the fragment's presenterAccess method to supply the presenter.
      return target.presenterAccess();
    }
  }
}
