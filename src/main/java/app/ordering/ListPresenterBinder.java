/*
 * Injects a presenter by assigning it straight to the catalog fragment's presenter field.
 */
package app.ordering;

public final class ListPresenterBinder {
    public static void setPresenter(OrderingCatalogFragment target, OrderingCatalogPresenter presenter) {
        target.presenter = presenter;
    }
}
