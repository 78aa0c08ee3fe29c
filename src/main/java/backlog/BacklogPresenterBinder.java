/*
 * Describes to Moxy the one presenter field of BacklogFragment, which has type
 * BacklogListPresenter: providePresenter gets it from getPresenterInstance, and bind writes it
 * into the fragment.
 */
package backlog;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;

import moxy.presenter.PresenterField;

public class BacklogPresenterBinder extends PresenterBinder<BacklogFragment> {

	@Override
	public List<PresenterField<? super BacklogFragment>> getPresenterFields() {
		// A new list holding the one binding is built on every call.
		List<PresenterField<? super BacklogFragment>> binders = new ArrayList<>(1);
		binders.add(new PresenterBinding());
		return binders;
	}

	public class PresenterBinding extends PresenterField<BacklogFragment> {
		public PresenterBinding() {
			super("presenter", null, BacklogListPresenter.class);
		}

		@Override
		public void bind(BacklogFragment target, MvpPresenter presenter) {
			// The cast throws ClassCastException if the presenter is not a BacklogListPresenter.
			target.presenter = (BacklogListPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(BacklogFragment target) {
			return target.getPresenterInstance();
		}
	}
}
