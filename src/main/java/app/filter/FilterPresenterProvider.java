package app.filter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Supplies the presenter bindings for ReportsFragment; this class holds exactly one binding.
 */
public class FilterPresenterProvider extends PresenterBinder<ReportsFragment> {

    @Override
    public List<PresenterField<? super ReportsFragment>> getPresenterFields() {
        // The capacity of 1 matches the single binding added below.
        List<PresenterField<? super ReportsFragment>> list = new ArrayList<>(1);

        list.add(new PresenterBinding());

        return list;
    }

    /**
     * Binds ReportPresenter to the fragment's presenter field, which is labelled "presenter" and
     * has class ReportPresenter.
     */
    public class PresenterBinding extends PresenterField<ReportsFragment> {

        public PresenterBinding() {
            super("presenter", null, ReportPresenter.class);
        }

        @Override
        public void bind(final ReportsFragment target, final MvpPresenter presenter) {
            // The cast throws ClassCastException if the given presenter is not a ReportPresenter.
            target.presenter = (ReportPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(final ReportsFragment target) {
            return target.providePresenter();
        }
    }
}
