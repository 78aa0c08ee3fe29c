package app.filter;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;

/**
 * Supplies the presenter bindings for ReportsFragment; this class holds exactly one binding.
 */
public class FilterPresenterProvider extends k_2<ReportsFragment> {

    @Override
    public List<p1.a_2<ReportsFragment>> a() {
        // The capacity of 1 matches the single binding added below.
        List<p1.a_2<ReportsFragment>> list = new ArrayList<>(1);

        list.add(new PresenterBinding());

        return list;
    }

    /**
     * Binds ReportPresenter to the fragment's presenter field, which is labelled "presenter" and
     * has class ReportPresenter.
     */
    public class PresenterBinding extends p1.a_2<ReportsFragment> {

        public PresenterBinding() {
            super("presenter", null, ReportPresenter.class);
        }

        @Override
        public void a(final ReportsFragment target, final g_2 presenter) {
            // The cast throws ClassCastException if the given presenter is not a ReportPresenter.
            target.presenter = (ReportPresenter) presenter;
        }

        @Override
        public g_2<?> d(final ReportsFragment target) {
            return target.requirePresenter();
        }
    }
}
