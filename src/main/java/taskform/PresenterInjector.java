/*
 * Stores the given CreateTaskFormPresenter in CreateTaskFragment's mPresenter field directly,
 * without a null check or return value.
 */
package taskform;

import app.crm.taskform.CreateTaskFragment;
import createtask.CreateTaskFormPresenter;

@SuppressWarnings("all")
public final class PresenterInjector {

    public static void setPresenter(final CreateTaskFragment target, final CreateTaskFormPresenter presenter) {
        target.mPresenter = presenter;
    }
}
