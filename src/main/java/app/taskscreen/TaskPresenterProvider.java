package app.taskscreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter bindings for TimeSheetFragment; the list always holds exactly one
 * binding.
 */
public class TaskPresenterProvider extends o1.k_2<TimeSheetFragment> {

    @Override
    public List<p1.a_2<TimeSheetFragment>> a() {
        List<p1.a_2<TimeSheetFragment>> presenterBindings = new ArrayList(1);
        presenterBindings.add(new TaskPresenterProvider.PresenterBinding());
        return presenterBindings;
    }

    public class PresenterBinding extends p1.a_2<TimeSheetFragment> {
        public PresenterBinding() {
            // The string "presenter" and TimeSheetPresenter.class must match the fragment's field
            // name and type, or the cast in a() fails.
            super("presenter", null, TimeSheetPresenter.class);
        }

        @Override
        public void a(TimeSheetFragment target, o1.g_2 presenter) {
            target.presenter = (TimeSheetPresenter) presenter;
        }

        @Override
        public o1.g_2<?> d(TimeSheetFragment target) {
            // Presenter handed back to the binding comes from the fragment itself.
            return target.getPresenter();
        }
    }
}
