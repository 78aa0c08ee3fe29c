/*
 * Writes a given presenter straight into the fragment's presenter field.
 */
package app.orderposition;

public final class OrderPositionPresenterBinder {
    public static void setPresenter(OrderDetailsFragment target, OrderDetailsPresenter presenter) {
        target.presenter = presenter;
    }
}
