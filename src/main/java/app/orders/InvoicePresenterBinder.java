package app.orders;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;

import p1.a_2;

/**
 * Lists the single presenter binding for OrdersFragment.
 */
public class InvoicePresenterBinder extends k_2<OrdersFragment> {

	@Override
	public List<a_2<OrdersFragment>> a() {
		List<a_2<OrdersFragment>> binders = new ArrayList<>(1);
		binders.add(new PresenterBinding());
		return binders;
	}

	public class PresenterBinding extends a_2<OrdersFragment> {
		public PresenterBinding() {
			super("presenter", null, OrderPresenter.class);
		}

		@Override
		public void a(OrdersFragment target, g_2 presenter) {
			// Casts without checking; a presenter of another type fails with ClassCastException.
			target.presenter = (OrderPresenter) presenter;
		}

		@Override
		public g_2<?> d(OrdersFragment target) {
			return target.getPresenterCopy();
		}
	}
}
