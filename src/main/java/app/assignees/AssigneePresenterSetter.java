/*
 * Puts the given presenter straight into AssigneeListFragment's presenter field.
 */
package app.assignees;

public final class AssigneePresenterSetter {
	public static void setPresenter(AssigneeListFragment target, CreateTaskAssigneePresenter presenter) {
		target.presenter = presenter;
	}
}
