/*
 * Writes a given task search presenter straight into the search fragment's searchTaskPresenter
 * field.
 */
package app.search2;

import app.search.TaskSearchPresenter;

public final class SearchTaskPresenterBinder {
    public static void setPresenter(SearchFragment target, TaskSearchPresenter presenter) {
        target.searchTaskPresenter = presenter;
    }
}
