package app.crm.list;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;
import p1.a_2;

/**
 * Gives exactly one binding, which puts a CrmSelectPresenter into CrmFragment.presenter.
 */
public class TelneVelPresenterModule extends k_2<CrmFragment> {


    @Override
    public List<a_2<CrmFragment>> a() {
        List<a_2<CrmFragment>> bindings = new ArrayList<>(1);
        bindings.add(new TelneVelPresenterBinding());
        return bindings;
    }

    public class TelneVelPresenterBinding extends a_2<CrmFragment> {
        public TelneVelPresenterBinding() {
            // The name matches the field set in a(). The class is the type that a() casts to.
            super("presenter", null, CrmSelectPresenter.class);
        }


        @Override
        public void a(CrmFragment target, g_2 presenter) {
            // The cast fails with ClassCastException if the presenter given is not a
            // CrmSelectPresenter.
            target.presenter = (CrmSelectPresenter) presenter;
        }

        @Override
        public g_2<?> d(CrmFragment target) {
            // The presenter for the target comes from the fragment's own accessor.
            return target.getPresenterAccessor();
        }
    }
}
