/*
 * Writes the given presenter straight into the fragment's mPresenter field, without any checks.
 */
package app.task.description;

import createtask.CreateTaskDescriptionPresenter;

public final class MPresenterInjector {
    public static void bindMPresenter(TaskDescriptionFragment target, CreateTaskDescriptionPresenter presenter) {
        target.mPresenter = presenter;
    }
}
