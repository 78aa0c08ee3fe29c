package app.welberen;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import p1.a_2;

/**
 * Binds the presenter field of AssetListFragment. The list holds exactly one binding, so its
 * capacity is one.
 */
public class CreateAssetPresenterFactory
    extends o1.k_2<app.welberen.AssetListFragment>
{
    @Override
    public List<a_2<app.welberen.AssetListFragment>> a() {
        List<a_2<app.welberen.AssetListFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends a_2<app.welberen.AssetListFragment> {
        public PresenterBinding() {
            // The tag "presenter" names the fragment field this binding sets. The presenter type
            // is AssetListPresenter.
            super("presenter", null, AssetListPresenter.class);
        }

        @Override
        public void a( app.welberen.AssetListFragment target, g_2 presenter) {
            target.presenter = (AssetListPresenter) presenter;
        }

        @Override
        public g_2<?> d( app.welberen.AssetListFragment target) {
            return target.getPresenterRef();
        }
    }
}
