/*
 * Tells Moxy how to get and inject the single presenter of TimeSheetFragment. The fragment
 * supplies an instance through getPresenter, and bind writes the instance Moxy hands over back
 * into the fragment's presenter field.
 */
package app.taskscreen;

import java.util.ArrayList;
import java.util.List;
import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TaskPresenterProvider extends PresenterBinder<TimeSheetFragment> {

    @Override
    public List<PresenterField<? super TimeSheetFragment>> getPresenterFields() {
        List<PresenterField<? super TimeSheetFragment>> presenterBindings = new ArrayList(1);
        presenterBindings.add(new TaskPresenterProvider.PresenterBinding());
        return presenterBindings;
    }

    public class PresenterBinding extends PresenterField<TimeSheetFragment> {
        public PresenterBinding() {
            super("presenter", null, TimeSheetPresenter.class);
        }

        @Override
        public void bind(TimeSheetFragment target, MvpPresenter presenter) {
            // The cast requires the presenter Moxy passes in to be a TimeSheetPresenter; any other
            // type fails with ClassCastException.
            target.presenter = (TimeSheetPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TimeSheetFragment target) {
            // The fragment itself decides which instance is returned here; Moxy does not construct
            // the presenter in this binding.
            return target.getPresenter();
        }
    }
}
