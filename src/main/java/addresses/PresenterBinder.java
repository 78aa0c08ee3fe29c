/*
 * Injects a presenter by assigning it straight to the address fragment's presenter field.
 */
package addresses;

public final class PresenterBinder {
    public static void setPresenter(AddressFragment target, AddressPresenter presenter) {
        target.presenter = presenter;
    }
}
