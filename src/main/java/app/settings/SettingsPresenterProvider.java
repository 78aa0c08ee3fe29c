/*
 * Tells Moxy how to fill FinishWorkFragment's presenter field. A single binding tagged "presenter"
 * asks the fragment's getPresenterRef for the instance. When Moxy binds it, the binding casts it
 * to FinishWorkPresenter and stores it in the field.
 */
package app.settings;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SettingsPresenterProvider extends PresenterBinder<FinishWorkFragment> {

    @Override
    public List<PresenterField<? super FinishWorkFragment>> getPresenterFields() {
        List<PresenterField<? super FinishWorkFragment>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new SettingsPresenterBinding());
        return presenterBindings;
    }

    public class SettingsPresenterBinding extends PresenterField<FinishWorkFragment> {

        public SettingsPresenterBinding() {
            super("presenter", null, FinishWorkPresenter.class);
        }

        @Override
        public void bind(FinishWorkFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if Moxy passes a presenter of another type.
            target.presenter = (FinishWorkPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FinishWorkFragment target) {
            return target.getPresenterRef();
        }
    }
}
