/*
 * Assigns the given presenter directly to the fragment's presenter field.
 */
package app.taskdetail2;

public final class ActivityPresenterSetter {

	public static void setPresenter(CrmDetailFragment target, TaskDetailPresenter presenter) {
		target.presenter = presenter;
	}
}
