/*
 * Tells Moxy how to obtain and inject the asset list presenter. One binding is returned. Its
 * providePresenter gets the presenter from the fragment's getPresenterRef, and its bind stores it
 * in the fragment's presenter field.
 */
package app.welberen;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;
import moxy.PresenterBinder;

public class CreateAssetPresenterFactory
    extends PresenterBinder<app.welberen.AssetListFragment>
{
    @Override
    public List<PresenterField<? super app.welberen.AssetListFragment>> getPresenterFields() {
        List<PresenterField<? super app.welberen.AssetListFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends PresenterField<app.welberen.AssetListFragment> {
        public PresenterBinding() {
            // The tag string is the name of the field that bind assigns.
            super("presenter", null, AssetListPresenter.class);
        }

        @Override
        public void bind( app.welberen.AssetListFragment target, MvpPresenter presenter) {
            // Throws ClassCastException for a presenter of another class.
            target.presenter = (AssetListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter( app.welberen.AssetListFragment target) {
            return target.getPresenterRef();
        }
    }
}
