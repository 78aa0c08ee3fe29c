/*
 * Writes a given asset list presenter straight into the fragment's presenter field.
 */
package app.welberen;

public final class CreateAssetPresenterBinder {
    public static void setPresenter(app.welberen.AssetListFragment target, AssetListPresenter presenter) {
        target.presenter = presenter;
    }
}
