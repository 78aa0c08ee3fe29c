/*
 * Writes a given CrmSelectPresenter straight into the fragment's presenter field, with no checks.
 */
package app.crm.list;

public final class CrmPresenterBinder {
    public static void setPresenter(final CrmFragment fragment, CrmSelectPresenter object) {
        fragment.presenter = object;
    }
}
