package app.assignees;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;

import p1.a_2;

/**
 * Lists the single presenter binding for AssigneeListFragment.
 */
public class AssigneePresenterBinder extends k_2<AssigneeListFragment> {

	@Override
	public List<a_2<AssigneeListFragment>> a() {
		List<a_2<AssigneeListFragment>> binders = new ArrayList<>(1);
		binders.add(new PresenterBinding());
		return binders;
	}

	public class PresenterBinding extends a_2<AssigneeListFragment> {
		public PresenterBinding() {
			super("presenter", null, CreateTaskAssigneePresenter.class);
		}

		@Override
		public void a(AssigneeListFragment target, g_2 presenter) {
			// Casts without checking; a presenter of another type fails with ClassCastException.
			target.presenter = (CreateTaskAssigneePresenter) presenter;
		}

		@Override
		public g_2<?> d(AssigneeListFragment target) {
			return target.getPresenterCopy();
		}
	}
}
