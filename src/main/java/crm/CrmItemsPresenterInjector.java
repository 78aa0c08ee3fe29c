/*
 * Stores the given presenter directly in the fragment's presenter field.
 */
package crm;

public final class CrmItemsPresenterInjector {
    public static void bindPresenter(CrmFragment target, CrmPresenter presenter) {
        target.presenter = presenter;
    }
}
