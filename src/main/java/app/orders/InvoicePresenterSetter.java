/*
 * Assigns the given OrderPresenter directly to OrdersFragment's presenter field.
 */
package app.orders;

public final class InvoicePresenterSetter {
	public static void setPresenter(OrdersFragment target, OrderPresenter presenter) {
		target.presenter = presenter;
	}
}
