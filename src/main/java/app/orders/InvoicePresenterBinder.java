/*
 * Describes to Moxy the one presenter field of OrdersFragment, which has type OrderPresenter:
 * providePresenter gets an instance from the fragment's getPresenterCopy, and bind writes it into
 * the fragment.
 */
package app.orders;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;

import moxy.presenter.PresenterField;

public class InvoicePresenterBinder extends PresenterBinder<OrdersFragment> {

	@Override
	public List<PresenterField<? super OrdersFragment>> getPresenterFields() {
		List<PresenterField<? super OrdersFragment>> binders = new ArrayList<>(1);
		binders.add(new PresenterBinding());
		return binders;
	}

	public class PresenterBinding extends PresenterField<OrdersFragment> {
		public PresenterBinding() {
			super("presenter", null, OrderPresenter.class);
		}

		@Override
		public void bind(OrdersFragment target, MvpPresenter presenter) {
			// The cast throws ClassCastException if the presenter passed in is not an
			// OrderPresenter.
			target.presenter = (OrderPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(OrdersFragment target) {
			return target.getPresenterCopy();
		}
	}
}
