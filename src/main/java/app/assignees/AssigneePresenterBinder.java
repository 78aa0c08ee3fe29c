/*
 * Describes to Moxy the one presenter field of AssigneeListFragment: providePresenter gets a
 * CreateTaskAssigneePresenter from the fragment's getPresenterCopy, and bind writes that presenter
 * into the fragment.
 */
package app.assignees;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;

import moxy.presenter.PresenterField;

public class AssigneePresenterBinder extends PresenterBinder<AssigneeListFragment> {

	@Override
	public List<PresenterField<? super AssigneeListFragment>> getPresenterFields() {
		// A new one-element list is built on each call.
		List<PresenterField<? super AssigneeListFragment>> binders = new ArrayList<>(1);
		binders.add(new PresenterBinding());
		return binders;
	}

	public class PresenterBinding extends PresenterField<AssigneeListFragment> {
		public PresenterBinding() {
			super("presenter", null, CreateTaskAssigneePresenter.class);
		}

		@Override
		public void bind(AssigneeListFragment target, MvpPresenter presenter) {
			// The cast throws ClassCastException if the presenter passed in is of another type.
			target.presenter = (CreateTaskAssigneePresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(AssigneeListFragment target) {
			return target.getPresenterCopy();
		}
	}
}
