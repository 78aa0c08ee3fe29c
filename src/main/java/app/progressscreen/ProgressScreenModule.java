/*
 * Tells Moxy how to fill InvoicesFragment's presenter field. The binder returns one
 * PresenterField, which obtains a presenter from the fragment through peekPresenter, and bind then
 * writes the instance Moxy uses back into the fragment's field.
 */
package app.progressscreen;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ProgressScreenModule extends PresenterBinder<InvoicesFragment> {
    @Override
    public List<PresenterField<? super InvoicesFragment>> getPresenterFields() {
        // Capacity one matches the single binding added below.
        List<PresenterField<? super InvoicesFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<InvoicesFragment> {

        public PresenterBinding() {
            // The tag "presenter" and the InvoicesPresenter class identify this field to the
            // binder.
            super("presenter", null, InvoicesPresenter.class);
        }

        @Override
        public void bind(InvoicesFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the supplied presenter is not an
            // InvoicesPresenter.
            target.presenter = (InvoicesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(InvoicesFragment target) {
            // Presenter creation is delegated to the fragment's peekPresenter, so that method
            // decides which instance is returned.
            return target.peekPresenter();
        }
    }
}
