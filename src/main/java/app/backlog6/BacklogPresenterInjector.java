/*
 * Field injection: writes the given SearchPresenter directly into the fragment's presenter field.
 */
package app.backlog6;

public final class BacklogPresenterInjector {
  public static void injectPresenter(SearchFragment target, SearchPresenter presenter) {
    target.presenter = presenter;
  }
}
