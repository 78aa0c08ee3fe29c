/*
 * Connects MainFlowFragment to its Moxy presenter. getPresenterFields gives Moxy a single
 * PresenterBinding, whose providePresenter asks the fragment to build a MainFlowPresenter and
 * whose bind stores the instance Moxy supplies in the fragment's presenter field.
 */
package app.details;

import java.util.ArrayList;
import java.util.List;

import app.navigation.screens.MainFlowPresenter;
import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DetailsPresenterFactory extends PresenterBinder<MainFlowFragment> {
    @Override
    public List<PresenterField<? super MainFlowFragment>> getPresenterFields() {
        final List<PresenterField<? super MainFlowFragment>> presenterBinders = new ArrayList<>(1);
        presenterBinders.add(new PresenterBinding());
        return presenterBinders;
    }

    public class PresenterBinding extends PresenterField<MainFlowFragment> {

        public PresenterBinding() {
            super("presenter", null, MainFlowPresenter.class);
        }

        @Override
        public void bind(MainFlowFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if Moxy hands over a presenter of any other type.
            target.presenter = (MainFlowPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MainFlowFragment object) {
            return object.presenterAccessor();
        }
    }

}
