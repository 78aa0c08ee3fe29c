/*
 * Writes a given presenter straight into the fragment's presenter field.
 */
package assignee;

public final class TaskListAssigneePresenterSetter {

  public static void setPresenter(AssigneeSearchFragment target, AssigneeSearchPresenter presenter) {
    target.presenter = presenter;
  }
}
