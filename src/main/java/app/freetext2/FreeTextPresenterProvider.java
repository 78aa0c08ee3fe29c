/*
 * Moxy binder for the FilledFormDialog's single freeTextPresenter field. The dialog's
 * getCurrentPresenter supplies the instance, and bind writes it back into that field.
 */
package app.freetext2;

import app.freetext.FreeTextPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FreeTextPresenterProvider extends PresenterBinder<FilledFormDialog> {
    @Override
    public List<PresenterField<? super FilledFormDialog>> getPresenterFields() {
        List<PresenterField<? super FilledFormDialog>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new FreeTextPresenterBinding());
        return presenterBindings;
    }

    public class FreeTextPresenterBinding extends PresenterField<FilledFormDialog> {

        public FreeTextPresenterBinding() {
            // The tag "freeTextPresenter" matches the field that bind assigns, unlike the
            // "presenter" tag in the other binders.
            super("freeTextPresenter", null, FreeTextPresenter.class);
        }

        @Override
        public void bind(FilledFormDialog target, MvpPresenter presenter) {
            // The cast throws ClassCastException if a presenter of another type is supplied.
            target.freeTextPresenter = (FreeTextPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FilledFormDialog target) {
            // The choice of instance is left to the dialog; this method does not store it.
            return target.getCurrentPresenter();
        }
    }
}
