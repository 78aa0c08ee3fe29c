/*
 * Puts a given TaskFilterPresenter straight into FiltersFragment.presenter, outside Moxy's binding
 * path.
 */
package app.taskstate;

import app.view.filter.TaskFilterPresenter;

public final class PagePresenterSetter {

    public static void setPresenter(FiltersFragment target, TaskFilterPresenter presenter) {
        target.presenter = presenter;
    }
}
