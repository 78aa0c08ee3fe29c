package app.asset;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;

/**
 * Declares the single presenter field injected into EditAssetFragment.
 */
public class PresenterBindings extends k_2<EditAssetFragment> {

    @Override
    public List<p1.a_2<EditAssetFragment>> a() {
        // Sized for the one binding it holds.
        List<p1.a_2<EditAssetFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterField());
        return bindings;
    }

    public class PresenterField extends p1.a_2<EditAssetFragment> {


        public PresenterField() {
            // Binds the field named presenter to EditAssetPresenter.
            super("presenter", null, EditAssetPresenter.class);
        }

        @Override
        public void a(EditAssetFragment target, g_2 presenter) {
            // The cast fails with ClassCastException if a different presenter type is given.
            target.presenter = (EditAssetPresenter) presenter;
        }

        @Override
        public g_2<?> d(EditAssetFragment target) {
            // Supplies the presenter instance from the fragment.
            return target.getPresenterCopy();
        }
    }
}
