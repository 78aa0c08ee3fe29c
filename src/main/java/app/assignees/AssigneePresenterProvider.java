package app.assignees;

import o1.j_2;
import o1.n_2;

import q1.a_2;

/**
 * Supplies a new AssigneePresenter on each call to a().
 */
public class AssigneePresenterProvider extends n_2 {
	@Override
	public a_2<? extends j_2> a() {
		return new AssigneePresenter();
	}
}
