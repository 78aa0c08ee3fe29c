/*
 * Lets Moxy fill CrmDetailFragment's presenter field: the one binding from getPresenterFields gets
 * the presenter from the fragment and, in bind, casts it to TaskDetailPresenter and stores it
 * back.
 */
package app.taskdetail2;

import java.util.ArrayList;
import java.util.List;
import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ActivityPresenterModule extends PresenterBinder<CrmDetailFragment> {

	public class PresenterBinding extends PresenterField<CrmDetailFragment> {
		public PresenterBinding() {
            super("presenter", null, TaskDetailPresenter.class);
        }

        @Override
		public void bind(CrmDetailFragment target, MvpPresenter presenter) {
			target.presenter = (TaskDetailPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(CrmDetailFragment target) {
			return target.getPresenterOrThrow();
		}
	}

	@Override
	public List<PresenterField<? super CrmDetailFragment>> getPresenterFields() {
		// Sized for its single binding; a new list and a new binding are built on each call.
		List<PresenterField<? super CrmDetailFragment>> list = new ArrayList<>(1);

		list.add(new PresenterBinding());

		return list;
	}
}
