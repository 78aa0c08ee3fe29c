/*
 * Registers the one presenter field of TaskFilterFragment. providePresenter leaves presenter
 * creation to the fragment's presenterAccess method, and bind casts the presenter it receives to
 * TaskFilterPresenter and assigns it to the fragment's presenter field.
 */
package app.taskfilter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/** Binds the presenter field of {@link TaskFilterFragment}. */
public class TaskFilterPresenterProvider extends PresenterBinder<TaskFilterFragment> {
  @Override public List<PresenterField<? super TaskFilterFragment>> getPresenterFields() {
    List<PresenterField<? super TaskFilterFragment>> bindingFields = new ArrayList<>(1);
    bindingFields.add(new TaskFilterPresenterBinding());
    return bindingFields;
  }

  public class TaskFilterPresenterBinding extends PresenterField<TaskFilterFragment> {
    public TaskFilterPresenterBinding() {
      // The string matches the field name assigned in bind. The class given here must be the one
      // bind casts to, or the cast throws ClassCastException.
      super("presenter", null, TaskFilterPresenter.class);
    }

    @Override public void bind(TaskFilterFragment target, MvpPresenter value) {
      target.presenter = (TaskFilterPresenter) value;
    }

    @Override public MvpPresenter<?> providePresenter(TaskFilterFragment target) {
      return target.presenterAccess();
    }
  }
}
