/*
 * Puts an already built presenter straight into the fragment's presenter field.
 */
package app.assignee;

public final class TaskListPresenterSetter {
  public static void setPresenter(SearchAssigneeFragment target, SearchAssigneePresenter arg) {
    target.presenter = arg;
  }
}
