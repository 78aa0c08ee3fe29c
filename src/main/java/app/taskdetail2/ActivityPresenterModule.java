package app.taskdetail2;

import java.util.ArrayList;
import java.util.List;

public class ActivityPresenterModule extends o1.k_2<CrmDetailFragment> {

	/**
	 * Binds the field named "presenter" on CrmDetailFragment to a TaskDetailPresenter.
	 */
	public class PresenterBinding extends p1.a_2<CrmDetailFragment> {
		public PresenterBinding() {
            super("presenter", null, TaskDetailPresenter.class);
        }

        @Override
		public void a(CrmDetailFragment target, o1.g_2 presenter) {
			// The cast throws ClassCastException if the presenter passed in is not a
			// TaskDetailPresenter.
			target.presenter = (TaskDetailPresenter) presenter;
		}

		@Override
		public o1.g_2<?> d(CrmDetailFragment target) {
			return target.getPresenterOrThrow();
		}
	}

	@Override
	public List<p1.a_2<CrmDetailFragment>> a() {
		// Sized for exactly one binding.
		List<p1.a_2<CrmDetailFragment>> list = new ArrayList<>(1);

		list.add(new PresenterBinding());

		return list;
	}
}
