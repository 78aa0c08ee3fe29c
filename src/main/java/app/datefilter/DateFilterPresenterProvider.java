/*
 * Moxy binder for the InvoiceFilterFragment's one presenter field. The fragment's providePresenter
 * supplies the instance, and bind assigns it back to the presenter field.
 */
package app.datefilter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DateFilterPresenterProvider extends PresenterBinder<InvoiceFilterFragment> {
    @Override
    public List<PresenterField<? super InvoiceFilterFragment>> getPresenterFields() {
        // Sized for its single binding.
        List<PresenterField<? super InvoiceFilterFragment>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new DateFilterPresenterBinding());
        return presenterBindings;
    }

    public class DateFilterPresenterBinding extends PresenterField<InvoiceFilterFragment> {

        public DateFilterPresenterBinding() {
            super("presenter", null, InvoiceFilterPresenter.class);
        }

        @Override
        public void bind(InvoiceFilterFragment target, MvpPresenter presenter) {
            // The cast fails with ClassCastException if the supplied presenter is not an
            // InvoiceFilterPresenter.
            target.presenter = (InvoiceFilterPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(InvoiceFilterFragment target) {
            // Unlike the other binders, this one asks the fragment's providePresenter rather than
            // getCurrentPresenter.
            return target.providePresenter();
        }
    }
}
