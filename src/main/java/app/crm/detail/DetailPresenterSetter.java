package app.crm.detail;

import createtask.CreateTaskPresenter;

/** Injects the presenter into {@link CreateTaskContactFragment}. */
public final class DetailPresenterSetter {
  /**
   * Writes mPresenter directly, so a null value is stored as is.
   */
  public static void setPresenter(CreateTaskContactFragment target, CreateTaskPresenter value) {
    target.mPresenter = value;
  }
}
