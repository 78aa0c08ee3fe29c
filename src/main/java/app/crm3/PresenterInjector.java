/*
 * Writes a CrmPresenter straight into a CrmFragment's presenter field, without going through the
 * Moxy binder.
 */
package app.crm3;

public final class PresenterInjector {
    public static void setPresenter(CrmFragment target, CrmPresenter presenter) {
        target.presenter = presenter;
    }
}
