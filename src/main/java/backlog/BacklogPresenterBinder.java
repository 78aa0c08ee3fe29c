package backlog;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;

import p1.a_2;

/**
 * Lists the single presenter binding for BacklogFragment; the list is sized for exactly one entry.
 */
public class BacklogPresenterBinder extends k_2<BacklogFragment> {

	@Override
	public List<a_2<BacklogFragment>> a() {
		List<a_2<BacklogFragment>> binders = new ArrayList<>(1);
		binders.add(new PresenterBinding());
		return binders;
	}

	public class PresenterBinding extends a_2<BacklogFragment> {
		public PresenterBinding() {
			// The tag "presenter" and BacklogListPresenter.class identify this binding; the cast
			// in a() relies on that class matching.
			super("presenter", null, BacklogListPresenter.class);
		}

		@Override
		public void a(BacklogFragment target, g_2 presenter) {
			// Casts without checking, so a presenter of another type fails here with
			// ClassCastException.
			target.presenter = (BacklogListPresenter) presenter;
		}

		@Override
		public g_2<?> d(BacklogFragment target) {
			return target.getPresenterInstance();
		}
	}
}
