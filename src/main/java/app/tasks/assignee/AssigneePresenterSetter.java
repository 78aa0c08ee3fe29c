/*
 * Writes an assignee presenter directly into the fragment's presenter field, unchecked.
 */
package app.tasks.assignee;

public final class AssigneePresenterSetter {

    public static void setPresenter(AssigneeFragment target, AssigneePresenter presenter) {
        target.presenter = presenter;
    }
}
