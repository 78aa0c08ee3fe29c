/*
 * Assigns a task list presenter straight into the fragment's presenter field, without a null
 * check.
 */
package app.contacts;

import app.main.TaskListPresenter;

public final class DialogPresenterSetter {

    public static void setPresenter(TaskListFragment target, TaskListPresenter presenter) {
        target.presenter = presenter;
    }
}
