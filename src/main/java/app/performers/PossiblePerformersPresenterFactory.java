/*
 * Wires PossiblePerformersFragment to its presenter through Moxy. A single PresenterBinding,
 * tagged possiblePerformersPresenter, gets new instances from the fragment's getPresenterAlias.
 * Its bind assigns the supplied instance to the fragment's possiblePerformersPresenter field.
 */
package app.performers;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PossiblePerformersPresenterFactory extends PresenterBinder<PossiblePerformersFragment> {
    @Override
    public List<PresenterField<? super PossiblePerformersFragment>> getPresenterFields() {
        final List<PresenterField<? super PossiblePerformersFragment>> presenterBinders = new ArrayList<>(1);
        presenterBinders.add(new PresenterBinding());
        return presenterBinders;
    }

    public class PresenterBinding extends PresenterField<PossiblePerformersFragment> {

        public PresenterBinding() {
            super("possiblePerformersPresenter", null, PossiblePerformersPresenter.class);
        }

        @Override
        public void bind(PossiblePerformersFragment target, MvpPresenter presenter) {
            // Throws ClassCastException if the supplied presenter is not a
            // PossiblePerformersPresenter.
            target.possiblePerformersPresenter = (PossiblePerformersPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PossiblePerformersFragment object) {
            // The fragment alone decides how the presenter is constructed; this binding adds no
            // arguments of its own.
            return object.getPresenterAlias();
        }
    }
}
