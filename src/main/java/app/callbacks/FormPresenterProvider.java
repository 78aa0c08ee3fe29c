/*
 * Tells Moxy how to fill EditLocationFragment's presenter field. getPresenterFields returns a
 * single binding tagged "presenter" that gets the instance from the fragment's
 * getPresenterInstance. When Moxy binds it, the binding casts it to LocationEditPresenter and
 * stores it in the field.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FormPresenterProvider extends PresenterBinder<EditLocationFragment> {

    @Override
    public List<PresenterField<? super EditLocationFragment>> getPresenterFields() {
        List<PresenterField<? super EditLocationFragment>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new FormPresenterBinding());
        return presenterBindings;
    }

    public class FormPresenterBinding extends PresenterField<EditLocationFragment> {

        public FormPresenterBinding() {
            super("presenter", null, LocationEditPresenter.class);
        }

        @Override
        public void bind(EditLocationFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if Moxy passes a presenter of another type.
            target.presenter = (LocationEditPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EditLocationFragment target) {
            return target.getPresenterInstance();
        }
    }
}
