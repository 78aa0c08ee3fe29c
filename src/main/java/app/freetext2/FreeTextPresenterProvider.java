package app.freetext2;

import app.freetext.FreeTextPresenter;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;
import p1.a_2;

/**
 * Binds one FreeTextPresenter into FilledFormDialog; the presenter class comes from another
 * package.
 */
public class FreeTextPresenterProvider extends k_2<FilledFormDialog> {
    @Override
    public List<a_2<FilledFormDialog>> a() {
        // Capacity 1 matches the single binding.
        List<a_2<FilledFormDialog>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new FreeTextPresenterBinding());
        return presenterBindings;
    }

    public class FreeTextPresenterBinding extends a_2<FilledFormDialog> {

        public FreeTextPresenterBinding() {
            // The field name here is "freeTextPresenter", not "presenter"; it must match the field
            // set in a().
            super("freeTextPresenter", null, FreeTextPresenter.class);
        }

        @Override
        public void a(FilledFormDialog target, g_2 presenter) {
            // The cast holds while the declared class stays FreeTextPresenter.
            target.freeTextPresenter = (FreeTextPresenter) presenter;
        }

        @Override
        public g_2<?> d(FilledFormDialog target) {
            // Returns the dialog's current presenter.
            return target.getCurrentPresenter();
        }
    }
}
