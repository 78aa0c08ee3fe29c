/*
 * Injects an EditAssetPresenter by assigning it straight to the fragment's presenter field.
 */
package app.asset;

public final class PresenterSetter {

    public static void setPresenter(EditAssetFragment fragmentTable, EditAssetPresenter presenter) {
        fragmentTable.presenter = presenter;
    }
}
