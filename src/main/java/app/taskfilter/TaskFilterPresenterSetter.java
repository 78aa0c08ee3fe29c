package app.taskfilter;

/** Injects the presenter into {@link TaskFilterFragment}. */
public final class TaskFilterPresenterSetter {
  /**
   * Writes the field directly, so a null value is stored as is.
   */
  public static void setPresenter(TaskFilterFragment target, TaskFilterPresenter value) {
    target.presenter = value;
  }
}
