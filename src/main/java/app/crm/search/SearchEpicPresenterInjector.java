/*
 * Writes the given SearchPresenter2 directly into SearchFragment's searchEpicPresenter field, with
 * no null check.
 */
package app.crm.search;

@SuppressWarnings("all")
public final class SearchEpicPresenterInjector {

    public static void setPresenter(final SearchFragment target, final SearchPresenter2 presenter) {
        target.searchEpicPresenter = presenter;
    }
}
