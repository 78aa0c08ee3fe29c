/*
 * Assigns an already built SearchEpicPresenter directly to the fragment's searchEpicPresenter
 * field, replacing any earlier value.
 */
package app.searchscreen;

@SuppressWarnings("unchecked")
public final class SearchPresenterInjector {
  public static void injectPresenter(
      SearchFragment fragment, SearchEpicPresenter newPresenter) {
    fragment.searchEpicPresenter = newPresenter;
  }
}
