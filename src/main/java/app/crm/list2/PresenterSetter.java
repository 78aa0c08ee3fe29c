package app.crm.list2;

/** Injects the presenter into {@link CrmSearchFragment}. */
public final class PresenterSetter {
  /**
   * Writes the field directly, so a null value is stored as is.
   */
  public static void setPresenter(CrmSearchFragment target, CrmSearchPresenter value) {
    target.presenter = value;
  }
}
