/*
 * Static helper that writes a given presenter straight into AssigneeFragment's mPresenter field.
 */
package app.ui.assignee;

import createtask.AssigneeListPresenter;

public final class PresenterFieldSetter {

    public static void setPresenter(AssigneeFragment target, AssigneeListPresenter presenter) {
        target.mPresenter = presenter;
    }
}
