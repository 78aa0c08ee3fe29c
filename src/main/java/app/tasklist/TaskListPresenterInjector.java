/*
 * Assigns a given BacklogPresenter directly to the presenter field of a BacklogListFragment.
 */
package app.tasklist;

public final class TaskListPresenterInjector {

    public static void setPresenter(BacklogListFragment instance, BacklogPresenter list) {
        instance.presenter = list;
    }
}
