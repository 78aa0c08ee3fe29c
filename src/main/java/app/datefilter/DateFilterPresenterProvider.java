package app.datefilter;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;
import p1.a_2;

/**
 * Binds one presenter field on InvoiceFilterFragment; the list built below holds exactly that one
 * binding.
 */
public class DateFilterPresenterProvider extends k_2<InvoiceFilterFragment> {
    @Override
    public List<a_2<InvoiceFilterFragment>> a() {
        // Capacity 1 matches the single binding added next.
        List<a_2<InvoiceFilterFragment>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new DateFilterPresenterBinding());
        return presenterBindings;
    }

    public class DateFilterPresenterBinding extends a_2<InvoiceFilterFragment> {

        public DateFilterPresenterBinding() {
            // The string must match the field name written in the binding's setter; this binding
            // uses "presenter".
            super("presenter", null, InvoiceFilterPresenter.class);
        }

        @Override
        public void a(InvoiceFilterFragment target, g_2 presenter) {
            // The cast holds only while the declared class passed to super stays
            // InvoiceFilterPresenter.
            target.presenter = (InvoiceFilterPresenter) presenter;
        }

        @Override
        public g_2<?> d(InvoiceFilterFragment target) {
            // Returns whatever the fragment currently holds, which may differ from the field set
            // above.
            return target.getCurrentPresenter();
        }
    }
}
